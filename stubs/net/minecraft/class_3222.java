// Stand-in for Minecraft 1.20.1's net.minecraft.server.network.ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name, int permissionLevel) {
        super(world, uuid, name);
        this.field_13995 = server;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public int method_5691() {
        return this.permissionLevel;
    }
}
