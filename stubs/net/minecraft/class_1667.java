// Stand-in for Minecraft 1.20.1's net.minecraft.entity.projectile.ArrowEntity (intermediary class_1667).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 level, class_1309 owner) {
        super(level, owner);
    }

    public void method_7459(class_1799 stack) {
    }
}
