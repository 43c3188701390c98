/*
 * Client-to-server packet carrying an AbilityType. On arrival it records the mode's name in the
 * tag of the player's method_6047 stack.
 */
package io.github.jalravan.timeclock.core.networking.packets;

import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.networking.Packet;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record ModeChangeC2SPacket(class_2960 id, TimeData.AbilityType mode) implements Packet.ServerPacket {

    public ModeChangeC2SPacket(class_2540 buf) {
        // Reads the id and then the enum, the same order encode writes them.
        this(buf.method_10810(), buf.method_10818(TimeData.AbilityType.class));
    }

    @Override
    public void encode(class_2540 buf) {
        buf.method_10812(this.id);
        buf.method_10817(this.mode);
    }

    @Override
    public void handle(class_1657 player) {
        // Writes the enum name, e.g. "PAUSE", under "Mode", replacing any earlier value.
        player.method_6047().method_7948().method_10582("Mode", this.mode.name());
    }
}
