// Stand-in for Minecraft 1.20.1's net.minecraft.server.command.ServerCommandSource (intermediary class_2168).
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_2165 field_9819;
    private final class_243 field_9817;
    private final class_3218 field_9828;
    private final int field_9815;
    private final MinecraftServer field_9818;
    private final class_1297 field_9820;

    public class_2168(class_2165 output, class_243 pos, class_3218 world, int level, MinecraftServer server, class_1297 entity) {
        this.field_9819 = output;
        this.field_9817 = pos;
        this.field_9828 = world;
        this.field_9815 = level;
        this.field_9818 = server;
        this.field_9820 = entity;
    }

    public boolean method_9259(int level) {
        return this.field_9815 >= level;
    }

    public class_3218 method_9225() {
        return this.field_9828;
    }

    public class_3222 method_44023() {
        return this.field_9820 instanceof class_3222 player ? player : null;
    }

    public MinecraftServer method_9211() {
        return this.field_9818;
    }

    public class_1297 method_9228() {
        return this.field_9820;
    }

    public class_243 method_9222() {
        return this.field_9817;
    }

    /**
     * broadcastToOps is ignored and the message always goes to this source's output, whereas
     * Minecraft also relays it to operators when the flag is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.field_9819.method_43496(feedback.get());
    }

    public void method_9213(class_2561 message) {
        this.field_9819.method_43496(message);
    }

    public class_2168 method_9206(int level) {
        return new class_2168(this.field_9819, this.field_9817, this.field_9828, level, this.field_9818, this.field_9820);
    }

    public class_2168 method_36321(class_2165 output) {
        return new class_2168(output, this.field_9817, this.field_9828, this.field_9815, this.field_9818, this.field_9820);
    }
}
