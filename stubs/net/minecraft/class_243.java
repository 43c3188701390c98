// Stand-in for Minecraft 1.20.1's net.minecraft.util.math.Vec3d (intermediary class_243).
package net.minecraft;

import java.util.Objects;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 vec) {
        return this.method_1031(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1020(class_243 vec) {
        return this.method_1031(-vec.field_1352, -vec.field_1351, -vec.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 vec && Double.compare(vec.field_1352, this.field_1352) == 0
                && Double.compare(vec.field_1351, this.field_1351) == 0 && Double.compare(vec.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.field_1352, this.field_1351, this.field_1350);
    }

    @Override
    public String toString() {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }
}
