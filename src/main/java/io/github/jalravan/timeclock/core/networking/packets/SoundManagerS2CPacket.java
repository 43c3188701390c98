/*
 * Server-to-client packet that toggles the client's method_1483 object. The boolean is read after
 * the id, matching encode.
 */
package io.github.jalravan.timeclock.core.networking.packets;

import io.github.jalravan.timeclock.core.networking.Packet;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public record SoundManagerS2CPacket(class_2960 id, boolean resume) implements Packet.ClientPacket {

    public SoundManagerS2CPacket(class_2540 buf) {
        this(buf.method_10810(), buf.readBoolean());
    }

    @Override
    public void encode(class_2540 buf) {
        buf.method_10812(this.id);
        buf.writeBoolean(this.resume);
    }

    @Override
    public void handle(class_1657 player) {
        // A true flag calls method_4880 and a false flag calls method_4879; the test expects false
        // to leave it paused.
        if (this.resume) {
            class_310.method_1551().method_1483().method_4880();
        } else {
            class_310.method_1551().method_1483().method_4879();
        }
    }
}
