// Stand-in for Minecraft 1.20.1's net.minecraft.server.world.ServerWorld (intermediary class_3218).
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer field_13959;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, Path folder) {
        super(false);
        this.field_13959 = server;
        this.persistentStateManager = new class_26(folder.resolve("data").toFile());
    }

    public List<class_3222> method_18456() {
        // Builds an unmodifiable snapshot on each call, whereas Minecraft returns its live player
        // list.
        return this.entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public class_26 method_17983() {
        return this.persistentStateManager;
    }

    public Iterable<class_1297> method_27909() {
        return this.entities;
    }

    public MinecraftServer method_8503() {
        return this.field_13959;
    }
}
