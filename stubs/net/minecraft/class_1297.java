// Stand-in for Minecraft 1.20.1's net.minecraft.entity.Entity (intermediary class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected class_1937 field_6002;
    protected UUID field_6021 = UUID.randomUUID();
    private class_243 field_22467 = new class_243(0, 0, 0);
    private class_2561 customName;
    private boolean removed;

    public class_1297(class_1937 level) {
        this.field_6002 = level;
    }

    public UUID method_5667() {
        return this.field_6021;
    }

    public class_2561 method_5476() {
        return this.customName != null ? this.customName : class_2561.method_43470("Entity");
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_1937 method_37908() {
        return this.field_6002;
    }

    public class_243 method_19538() {
        return this.field_22467;
    }

    public void method_5814(double x, double y, double z) {
        this.field_22467 = new class_243(x, y, z);
    }

    public class_238 method_5829() {
        class_243 pos = this.field_22467;
        // Always 0.6 by 1.8, unlike Minecraft, which sizes the box by entity type and pose.
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public void method_31472() {
        this.removed = true;
        this.field_6002.entities.remove(this);
    }

    public boolean method_31481() {
        return this.removed;
    }
}
