// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.widget.ButtonWidget (intermediary class_4185).
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 field_22767;

    private class_4185(class_4241 onPress) {
        this.field_22767 = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        if (this.field_22763) {
            this.field_22767.onPress(this);
        }
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4241 field_40757;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.field_40757 = onPress;
        }

        /**
         * Position and size are ignored, so built buttons carry neither, unlike Minecraft's
         * builder.
         */
        public class_7840 method_46433(int x, int y) {
            return this;
        }

        public class_7840 method_46437(int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this.field_40757);
        }
    }
}
