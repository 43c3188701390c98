// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.widget.TextFieldWidget (intermediary class_342).
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    public int field_2100;
    private String field_2092 = "";
    private Consumer<String> field_2088;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
    }

    public void method_1852(String text) {
        // No length limit applies here; Minecraft cuts text to the widget's maximum length, 32 by
        // default.
        this.field_2092 = text;
        if (this.field_2088 != null) {
            this.field_2088.accept(text);
        }
    }

    public void method_1863(Consumer<String> changedListener) {
        this.field_2088 = changedListener;
    }

    public void method_1868(int color) {
        this.field_2100 = color;
    }

    public String method_1882() {
        return this.field_2092;
    }
}
