// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screen.Screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789;
    protected class_327 field_22793 = new class_327();
    protected class_310 field_22787;
    private final List<class_364> field_22786 = new ArrayList<>();

    public class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * Height is ignored and children are not cleared first, so a second call keeps old widgets;
     * Minecraft clears them before init.
     */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_332 context) {
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    protected <T extends class_364> T method_25429(T child) {
        this.field_22786.add(child);
        return child;
    }

    protected <T extends class_364> T method_37063(T drawableElement) {
        return this.method_25429(drawableElement);
    }

    public List<class_364> method_25396() {
        return this.field_22786;
    }
}
