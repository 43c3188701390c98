// Stand-in for Minecraft 1.20.1's net.minecraft.util.Formatting (intermediary class_124).
package net.minecraft;

public enum class_124 {
    field_1061(0xFF5555),
    field_1065(0xFFAA00),
    field_1068(0xFFFFFF),
    field_1080(0xAAAAAA);

    private final Integer field_1053;

    class_124(int colorValue) {
        this.field_1053 = colorValue;
    }

    public Integer method_532() {
        return this.field_1053;
    }
}
