// Stand-in for Minecraft 1.20.1's net.minecraft.util.math.Box (intermediary class_238).
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_243 pos1, class_243 pos2) {
        this(pos1.field_1352, pos1.field_1351, pos1.field_1350, pos2.field_1352, pos2.field_1351, pos2.field_1350);
    }

    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        return new class_238(center.field_1352 - dx / 2, center.field_1351 - dy / 2, center.field_1350 - dz / 2,
                center.field_1352 + dx / 2, center.field_1351 + dy / 2, center.field_1350 + dz / 2);
    }

    public boolean method_1006(class_243 pos) {
        return pos.field_1352 >= this.field_1323 && pos.field_1352 < this.field_1320 && pos.field_1351 >= this.field_1322
                && pos.field_1351 < this.field_1325 && pos.field_1350 >= this.field_1321 && pos.field_1350 < this.field_1324;
    }

    public class_243 method_1005() {
        return new class_243((this.field_1323 + this.field_1320) / 2, (this.field_1322 + this.field_1325) / 2, (this.field_1321 + this.field_1324) / 2);
    }

    public double method_17939() {
        return this.field_1320 - this.field_1323;
    }

    public double method_17940() {
        return this.field_1325 - this.field_1322;
    }

    public double method_17941() {
        return this.field_1324 - this.field_1321;
    }

    public class_238 method_1014(double value) {
        return new class_238(this.field_1323 - value, this.field_1322 - value, this.field_1321 - value, this.field_1320 + value, this.field_1325 + value, this.field_1324 + value);
    }

    public class_238 method_999(class_238 box) {
        return new class_238(Math.max(this.field_1323, box.field_1323), Math.max(this.field_1322, box.field_1322), Math.max(this.field_1321, box.field_1321),
                Math.min(this.field_1320, box.field_1320), Math.min(this.field_1325, box.field_1325), Math.min(this.field_1324, box.field_1324));
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 here, whereas Minecraft's Box compares fields with
        // Double.compare.
        return o instanceof class_238 box && box.field_1323 == this.field_1323 && box.field_1322 == this.field_1322 && box.field_1321 == this.field_1321
                && box.field_1320 == this.field_1320 && box.field_1325 == this.field_1325 && box.field_1324 == this.field_1324;
    }
}
