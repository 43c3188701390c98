// Stand-in for Minecraft 1.20.1's net.minecraft.command.argument.UuidArgumentType (intermediary class_5242).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.UUID;

public class class_5242 implements ArgumentType<UUID> {
    public static class_5242 method_27643() {
        return new class_5242();
    }

    @Override
    public UUID parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (Character.digit(reader.peek(), 16) >= 0 || reader.peek() == '-')) {
            reader.skip();
        }
        try {
            return UUID.fromString(reader.getString().substring(start, reader.getCursor()));
        } catch (IllegalArgumentException e) {
            throw new CommandSyntaxException("Invalid UUID");
        }
    }

    public static UUID method_27645(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, UUID.class);
    }
}
