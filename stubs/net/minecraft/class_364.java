// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.Element (intermediary class_364).
package net.minecraft;

public interface class_364 {
}
