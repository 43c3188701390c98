// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.widget.ClickableWidget (intermediary class_339).
package net.minecraft;

public class class_339 implements class_364 {
    public boolean field_22763 = true;

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
