// Stand-in for Minecraft 1.20.1's net.minecraft.util.math.Vec3d (intermediary class_243).
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public double method_1025(class_243 other) {
        double x = this.field_1352 - other.field_1352, y = this.field_1351 - other.field_1351, z = this.field_1350 - other.field_1350;
        return x * x + y * y + z * z;
    }
}
