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

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9306() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Reads up to the next space, so a selector with arguments such as @e[type=pig] is one
        // literal token here rather than parsed as Minecraft does.
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        if (reader.getCursor() == start) {
            throw new CommandSyntaxException("Invalid name or UUID");
        }
        return reader.getString().substring(start, reader.getCursor());
    }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        String text = context.getArgument(name, String.class);
        class_1297 nearest = source.method_9225().method_18456().stream().min(Comparator.comparingDouble(player -> player.method_19538().method_1025(source.method_9222()))).orElse(null);
        List<class_1297> entities = new ArrayList<>();
        source.method_9211().method_3738().forEach(level -> level.method_27909().forEach(entities::add));
        entities.removeIf(entity -> !switch (text) {
            case "@s" -> entity == source.method_9228();
            case "@p" -> entity == nearest;
            case "@a" -> entity instanceof class_3222;
            case "@e" -> true;
            default -> entity instanceof class_3222 && entity.method_5476().getString().equalsIgnoreCase(text) || entity.method_5667().toString().equals(text);
        });
        if (entities.isEmpty()) {
            throw new CommandSyntaxException("No entity was found");
        }
        return entities;
    }
}
