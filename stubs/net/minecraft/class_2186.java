// Stand-in for Minecraft 1.20.1's net.minecraft.command.argument.EntityArgumentType (intermediary class_2186).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    public static class_2186 method_9306() {
        return new class_2186();
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        StringBuilder text = new StringBuilder();
        while (reader.canRead() && reader.peek() != ' ') {
            text.append(reader.peek());
            reader.skip();
        }
        String value = text.toString();
        if (value.isEmpty() || value.startsWith("@") && !List.of("@s", "@p", "@a", "@e").contains(value)) {
            reader.setCursor(start);
            throw new CommandSyntaxException(value.isEmpty() ? "Invalid name or UUID" : "Unknown selector type '" + value + "'");
        }
        return new Selector(value);
    }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        String text = context.getArgument(name, Selector.class).text();
        List<class_1297> entities = new ArrayList<>();
        switch (text) {
            case "@s" -> {
                if (source.method_9228() != null) {
                    entities.add(source.method_9228());
                }
            }
            case "@p" -> source.method_9225().method_18456().stream()
                    .min(Comparator.comparingDouble(player -> distance(player.method_19538(), source.method_9222()))).ifPresent(entities::add);
            case "@a" -> entities.addAll(server.method_3760().method_14571());
            case "@e" -> server.method_3738().forEach(level -> level.method_27909().forEach(entities::add));
            default -> {
                class_3222 player = server.method_3760().method_14566(text);
                UUID uuid = uuidOf(text);
                if (player != null) {
                    entities.add(player);
                } else if (uuid != null) {
                    server.method_3738().forEach(level -> Optional.ofNullable(level.method_14190(uuid)).ifPresent(entities::add));
                }
            }
        }
        if (entities.isEmpty()) {
            throw new CommandSyntaxException("No entity was found");
        }
        return entities;
    }

    private static UUID uuidOf(String text) {
        try {
            return UUID.fromString(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static double distance(class_243 a, class_243 b) {
        double dx = a.field_1352 - b.field_1352, dy = a.field_1351 - b.field_1351, dz = a.field_1350 - b.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public record Selector(String text) {
    }
}
