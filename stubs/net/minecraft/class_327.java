// Stand-in for Minecraft 1.20.1's net.minecraft.client.font.TextRenderer (intermediary class_327).
package net.minecraft;

public class class_327 {
    /**
     * Width is a flat six per character here; Minecraft measures each glyph.
     */
    public int method_27525(class_5348 text) {
        return text instanceof class_2561 t ? t.getString().length() * 6 : 0;
    }
}
