// Stand-in for Minecraft 1.20.1's net.minecraft.text.ClickEvent (intermediary class_2558).
package net.minecraft;

public class class_2558 {
    /**
     * Action and value are discarded here; Minecraft's click event keeps both.
     */
    public class_2558(class_2559 action, String value) {
    }

    public enum class_2559 {
        field_11745
    }
}
