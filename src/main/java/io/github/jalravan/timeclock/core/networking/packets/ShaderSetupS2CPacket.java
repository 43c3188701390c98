/*
 * Server-to-client packet that turns the shader handler in the receiving player's level TimeData
 * on or off. Fields are read in the order encode writes them.
 */
package io.github.jalravan.timeclock.core.networking.packets;

import io.github.jalravan.timeclock.client.shader.ShaderHandler;
import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.networking.Packet;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record ShaderSetupS2CPacket(class_2960 id, boolean setup) implements Packet.ClientPacket {

    public ShaderSetupS2CPacket(class_2540 buf) {
        this(buf.method_10810(), buf.readBoolean());
    }

    @Override
    public void encode(class_2540 buf) {
        buf.method_10812(this.id);
        buf.writeBoolean(this.setup);
    }

    @Override
    public void handle(class_1657 player) {
        // true installs a fresh ShaderHandler each time, even if one exists; false sets it to
        // null.
        TimeData.get(player.method_37908()).ifPresent(data -> data.setShaderHandler(this.setup ? new ShaderHandler() : null));
    }
}
