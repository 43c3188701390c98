// Stand-in for Minecraft 1.20.1's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final List<class_3218> field_4589;
    private final class_3324 field_4550 = new class_3324();
    private final class_2170 commandManager;

    public MinecraftServer(Path worldFolder) {
        this.field_4589 = List.of(new class_3218(this, worldFolder.resolve("overworld")), new class_3218(this, worldFolder.resolve("the_nether")));
        this.commandManager = new class_2170(class_2170.class_5364.field_25419, new class_7157());
    }

    public Iterable<class_3218> method_3738() {
        return this.field_4589;
    }

    public class_3218 method_30002() {
        return this.field_4589.get(0);
    }

    public class_2170 method_3734() {
        return this.commandManager;
    }

    public class_3324 method_3760() {
        return this.field_4550;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Each level only gets the END_WORLD_TICK event here, while Minecraft's tick also ticks the
     * worlds themselves and the rest of the server.
     */
    public void tick() {
        this.field_4589.forEach(level -> ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level));
    }

    public void stop() {
        this.field_4589.forEach(level -> level.method_17983().method_125());
    }
}
