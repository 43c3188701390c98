// Stand-in for Minecraft 1.20.1's net.minecraft.text.ClickEvent (intermediary class_2558).
package net.minecraft;

public class class_2558 {
    private final class_2559 field_11741;
    private final String field_11740;

    public class_2558(class_2559 action, String value) {
        this.field_11741 = action;
        this.field_11740 = value;
    }

    public String method_10844() {
        return this.field_11740;
    }

    public enum class_2559 {
        field_11745
    }
}
