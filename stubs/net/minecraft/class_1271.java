// Stand-in for Minecraft 1.20.1's net.minecraft.util.TypedActionResult (intermediary class_1271).
package net.minecraft;

public class class_1271<T> {
    public static <T> class_1271<T> method_22427(T value) {
        // The value and result kind are dropped here, while Minecraft keeps both.
        return new class_1271<>();
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>();
    }
}
