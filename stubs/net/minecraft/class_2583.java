// Stand-in for Minecraft 1.20.1's net.minecraft.text.Style (intermediary class_2583).
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);
    private final Integer field_11855;
    private final class_2558 field_11853;
    private final class_2568 field_11858;

    private class_2583(Integer color, class_2558 clickEvent, class_2568 hoverEvent) {
        this.field_11855 = color;
        this.field_11853 = clickEvent;
        this.field_11858 = hoverEvent;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(this.field_11855, clickEvent, this.field_11858);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(this.field_11855, this.field_11853, hoverEvent);
    }

    public class_2583 method_36139(int rgbColor) {
        return new class_2583(rgbColor, this.field_11853, this.field_11858);
    }

    public class_2583 method_10977(class_124 formatting) {
        return this.method_36139(formatting.method_532());
    }

    public class_2558 method_10970() {
        return this.field_11853;
    }

    public class_2568 method_10969() {
        return this.field_11858;
    }
}
