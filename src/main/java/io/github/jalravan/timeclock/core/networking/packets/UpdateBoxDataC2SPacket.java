/*
 * Client-to-server packet carrying a tag. The receiver stores it on the player's method_6047 stack
 * as BoxData.
 */
package io.github.jalravan.timeclock.core.networking.packets;

import io.github.jalravan.timeclock.core.networking.Packet;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record UpdateBoxDataC2SPacket(class_2960 id, class_2487 data) implements Packet.ServerPacket {

    public UpdateBoxDataC2SPacket(class_2540 buf) {
        this(buf.method_10810(), buf.method_10798());
    }

    @Override
    public void encode(class_2540 buf) {
        buf.method_10812(this.id);
        buf.method_10794(this.data);
    }

    @Override
    public void handle(class_1657 player) {
        // Replaces the whole BoxData entry with the received tag; nothing is merged.
        player.method_6047().method_7948().method_10566("BoxData", this.data);
    }
}
