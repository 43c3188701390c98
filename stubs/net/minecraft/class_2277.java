// Stand-in for Minecraft 1.20.1's net.minecraft.command.argument.Vec3ArgumentType (intermediary class_2277).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2277 implements ArgumentType<class_2277.Coordinates> {
    public static class_2277 method_9737() {
        return new class_2277();
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        boolean[] relative = new boolean[3];
        double[] values = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0 && (!reader.canRead() || reader.read() != ' ')) {
                throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
            }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
            }
            // Whole numbers stay as typed, while Minecraft's vec3 argument adds 0.5 to integer x
            // and z; caret local coordinates are not accepted.
            values[i] = relative[i] && (!reader.canRead() || reader.peek() == ' ') ? 0 : reader.readDouble();
        }
        return new Coordinates(relative, values);
    }

    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        Coordinates coordinates = context.getArgument(name, Coordinates.class);
        class_243 origin = context.getSource().method_9222();
        return new class_243(coordinates.resolve(0, origin.field_1352), coordinates.resolve(1, origin.field_1351), coordinates.resolve(2, origin.field_1350));
    }

    public record Coordinates(boolean[] relative, double[] values) {
        private double resolve(int axis, double origin) {
            return this.values[axis] + (this.relative[axis] ? origin : 0);
        }
    }
}
