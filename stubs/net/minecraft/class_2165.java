// Stand-in for Minecraft 1.20.1's net.minecraft.server.command.CommandOutput (intermediary class_2165).
package net.minecraft;

public interface class_2165 {
    class_2165 field_17395 = message -> {};

    void method_43496(class_2561 message);
}
