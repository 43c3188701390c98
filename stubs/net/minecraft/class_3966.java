// Stand-in for Minecraft 1.20.1's net.minecraft.util.hit.EntityHitResult (intermediary class_3966).
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 field_17592;

    public class_3966(class_1297 entity) {
        super(entity.method_19538());
        this.field_17592 = entity;
    }

    public class_1297 method_17782() {
        return this.field_17592;
    }
}
