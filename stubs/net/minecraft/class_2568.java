// Stand-in for Minecraft 1.20.1's net.minecraft.text.HoverEvent (intermediary class_2568).
package net.minecraft;

public class class_2568 {
    private final class_5247<?> field_11756;
    private final Object field_11755;

    public <T> class_2568(class_5247<T> action, T contents) {
        this.field_11756 = action;
        this.field_11755 = contents;
    }

    public static class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }
}
