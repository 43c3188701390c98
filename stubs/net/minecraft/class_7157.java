// Stand-in for Minecraft 1.20.1's net.minecraft.command.CommandRegistryAccess (intermediary class_7157).
package net.minecraft;

public class class_7157 {
}
