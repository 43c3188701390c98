/*
 * Contract for mod packets: each carries its channel id, writes itself to a buffer, and acts for a
 * player on arrival. ServerPacket and ClientPacket mark the direction.
 */
package io.github.jalravan.timeclock.core.networking;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public interface Packet {
    class_2960 id();

    void encode(class_2540 buf);

    void handle(class_1657 player);

    interface ServerPacket extends Packet {}

    interface ClientPacket extends Packet {}
}
