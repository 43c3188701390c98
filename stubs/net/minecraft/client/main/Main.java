// Stand-in for Minecraft 1.20.1's net.minecraft.client.main.Main, here the example host that loads the mod and runs a world.
package net.minecraft.client.main;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static boolean loaded;
    private static MinecraftServer server;
    private static class_3222 dev;

    /**
     * Unlike Minecraft, this builds a stub server whose overworld holds a Dev player with the
     * time_box_arrow item, a zombie at 3,3 and a cow at 40,40; mods load only on the first call.
     */
    public static MinecraftServer start(Path gameDir) {
        if (!loaded) {
            loaded = true;
            FabricLoader.getInstance().setGameDir(gameDir);
            try {
                load();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        server = new MinecraftServer(gameDir.resolve("world"));
        class_3218 overworld = server.method_30002();
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8));
        dev = new class_3222(overworld, uuid, "Dev", 4);
        dev.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("timeclock", "time_box_arrow"))));
        spawn(overworld, dev, 0, 0);
        server.method_3760().method_14571().add(dev);
        class_1309 zombie = new class_1309(overworld);
        zombie.method_5665(class_2561.method_43470("Zombie"));
        spawn(overworld, zombie, 3, 3);
        class_1309 cow = new class_1309(overworld);
        cow.method_5665(class_2561.method_43470("Cow"));
        spawn(overworld, cow, 40, 40);
        class_310 minecraft = new class_310(server);
        minecraft.field_1687 = new class_638();
        minecraft.field_1724 = new class_746(minecraft.field_1687, uuid, "Dev");
        minecraft.field_1724.method_6122(class_1268.field_5808, dev.method_5998(class_1268.field_5808));
        return server;
    }

    private static void load() throws Exception {
        JsonArray main, client;
        try (InputStream in = Main.class.getResourceAsStream("/fabric.mod.json")) {
            JsonObject entrypoints = Jankson.builder().build().load(in).getObject("entrypoints");
            main = entrypoints.get(JsonArray.class, "main");
            client = entrypoints.get(JsonArray.class, "client");
        }
        for (int i = 0; i < main.size(); i++) {
            ((ModInitializer) Class.forName(main.getString(i, "")).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (int i = 0; i < client.size(); i++) {
            ((ClientModInitializer) Class.forName(client.getString(i, "")).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        try (InputStream in = Main.class.getResourceAsStream("/assets/timeclock/lang/en_us.json")) {
            class_2477.load(in);
        }
    }

    private static void spawn(class_1937 level, class_1297 entity, double x, double z) {
        entity.method_5814(x, 64, z);
        level.method_8649(entity);
    }

    /**
     * A line ending in a tab gives completion suggestions, one starting with a slash runs a
     * command and collects its feedback, and "tick N" ticks the server N times.
     */
    public static List<String> handle(String line) {
        List<String> out = new ArrayList<>();
        CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
        class_2168 source = dev.method_5671().method_36321(message -> out.add(message.getString()));
        String command = line.startsWith("/") ? line.substring(1) : line;
        if (line.endsWith("\t")) {
            dispatcher.getCompletionSuggestions(dispatcher.parse(command.substring(0, command.length() - 1), source)).join().getList()
                    .forEach(suggestion -> out.add(suggestion.getText()));
        } else if (line.startsWith("/")) {
            try {
                dispatcher.execute(command, source);
            } catch (CommandSyntaxException e) {
                out.add(e.getMessage());
            } catch (Exception e) {
                out.add("An unexpected error occurred trying to execute that command");
            }
        } else if (line.startsWith("tick ")) {
            for (int i = Integer.parseInt(line.substring(5).trim()); i > 0; i--) {
                server.tick();
            }
        }
        return out;
    }

    public static void stop() {
        server.stop();
    }

    /**
     * Reads commands from standard input until it ends, where Minecraft's main parses launch
     * options and starts the client.
     */
    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            handle(line).forEach(System.out::println);
        }
        stop();
    }
}
