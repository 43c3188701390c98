// Stand-in for Minecraft 1.20.1's net.minecraft.text.HoverEvent (intermediary class_2568).
package net.minecraft;

public class class_2568 {
    /**
     * Action and contents are discarded here, unlike Minecraft's hover event.
     */
    public <T> class_2568(class_5247<T> action, T contents) {
    }

    public static class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }
}
