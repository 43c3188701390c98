// Stand-in for Minecraft 1.20.1's net.minecraft.text.Style (intermediary class_2583).
package net.minecraft;

/**
 * Each method ignores its argument and returns this; Minecraft returns a modified new style.
 */
public class class_2583 {
    public class_2583 method_10958(class_2558 clickEvent) {
        return this;
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return this;
    }

    public class_2583 method_36139(int rgbColor) {
        return this;
    }
}
