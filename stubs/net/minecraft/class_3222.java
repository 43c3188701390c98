// Stand-in for Minecraft 1.20.1's net.minecraft.server.network.ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final int permissionLevel;

    public class_3222(class_3218 world, UUID uuid, String name, int permissionLevel) {
        super(world, uuid, name);
        this.permissionLevel = permissionLevel;
    }

    public class_2168 method_5671() {
        class_3218 world = (class_3218) this.field_6002;
        // Output is the dummy sink, so messages are dropped; Minecraft sends them to the player.
        return new class_2168(class_2165.field_17395, this.method_19538(), world, this.permissionLevel, world.method_8503(), this);
    }
}
