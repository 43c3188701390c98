// Stand-in for Minecraft 1.20.1's net.minecraft.entity.projectile.PersistentProjectileEntity (intermediary class_1665).
package net.minecraft;

public class class_1665 extends class_1297 implements class_8046 {
    private final class_1297 field_33399;

    protected class_1665(class_1937 level, class_1309 owner) {
        super(level);
        this.field_33399 = owner;
        class_243 pos = owner.method_19538();
        // Starts at the owner's feet, unlike Minecraft, which uses eye height minus 0.1.
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    @Override
    public class_1297 method_24921() {
        return this.field_33399;
    }

    public void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            this.method_7454(entityHit);
        } else if (hit instanceof class_3965 blockHit) {
            this.method_24920(blockHit);
        }
    }

    protected void method_24920(class_3965 hit) {
    }

    protected void method_7454(class_3966 hit) {
    }
}
