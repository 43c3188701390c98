// Stand-in for Minecraft 1.20.1's net.minecraft.entity.player.PlayerEntity (intermediary class_1657).
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 level, UUID uuid, String name) {
        super(level);
        this.field_6021 = uuid;
        this.method_5665(class_2561.method_43470(name));
    }
}
