// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.DrawContext (intermediary class_332).
package net.minecraft;

public class class_332 {
    /**
     * Fills nothing in this stub, unlike Minecraft, which draws the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return x + textRenderer.method_27525(text);
    }
}
