/*
 * Provides one entry point for packet registration and sending, with every method forwarding to
 * the Fabric NetworkPlatformImpl. registerServerPackets sets up the client-to-server channels and
 * registerClientPackets sets up the server-to-client channels, both keyed by ModPackets ids. Each
 * registration bundles the packet class with an encode method, a constructor that decodes from a
 * class_2540 buffer, and a handler that receives the packet and a player. sendToServer and
 * sendToClient then route instances of those packet types over the matching channels.
 */
package io.github.jalravan.timeclock.core.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;

import io.github.jalravan.timeclock.core.networking.ModPackets;
import io.github.jalravan.timeclock.core.networking.Packet;
import io.github.jalravan.timeclock.core.networking.packets.ModeChangeC2SPacket;
import io.github.jalravan.timeclock.core.networking.packets.ShaderSetupS2CPacket;
import io.github.jalravan.timeclock.core.networking.packets.SoundManagerS2CPacket;
import io.github.jalravan.timeclock.core.networking.packets.UpdateBoxDataC2SPacket;
import io.github.jalravan.timeclock.core.platform.fabric.NetworkPlatformImpl;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NetworkPlatform {

    public static void registerServerPackets() {
        // Both mode change and data update packets travel from client to server, so they go
        // through the ServerPacket variant.
        registerServerPacket(ModPackets.MODE_CHANGE, ModeChangeC2SPacket.class, ModeChangeC2SPacket::encode, ModeChangeC2SPacket::new, ModeChangeC2SPacket::handle);
        registerServerPacket(ModPackets.UPDATE_DATA, UpdateBoxDataC2SPacket.class, UpdateBoxDataC2SPacket::encode, UpdateBoxDataC2SPacket::new, UpdateBoxDataC2SPacket::handle);
    }

    public static void registerClientPackets() {
        // The sound manager and shader setup packets travel from server to client and use the
        // ClientPacket variant. Their handler still has the same BiConsumer<T, class_1657> shape.
        registerClientPacket(ModPackets.SOUND_MANAGER, SoundManagerS2CPacket.class, SoundManagerS2CPacket::encode, SoundManagerS2CPacket::new, SoundManagerS2CPacket::handle);
        registerClientPacket(ModPackets.SHADER_SETUP, ShaderSetupS2CPacket.class, ShaderSetupS2CPacket::encode, ShaderSetupS2CPacket::new, ShaderSetupS2CPacket::handle);
    }

    /**
     * Architectury's ExpectPlatform marks this body as supplied by the platform implementation
     * class, which here is NetworkPlatformImpl.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <T extends Packet.ServerPacket> void registerServerPacket(class_2960 location, Class<T> clazz, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder, BiConsumer<T, class_1657> handler) {
        NetworkPlatformImpl.registerServerPacket(location, clazz, encoder, decoder, handler);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <T extends Packet.ClientPacket> void registerClientPacket(class_2960 location, Class<T> clazz, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder, BiConsumer<T, class_1657> handler) {
        NetworkPlatformImpl.registerClientPacket(location, clazz, encoder, decoder, handler);
    }

    /**
     * The CLIENT environment marker limits this method to client-side code.
     */
    @Environment(EnvType.CLIENT)
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void sendToServer(Packet.ServerPacket packet) {
        NetworkPlatformImpl.sendToServer(packet);
    }

    /**
     * Delivers the packet to the single given server player rather than broadcasting it.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void sendToClient(class_3222 player, Packet.ClientPacket packet) {
        NetworkPlatformImpl.sendToClient(player, packet);
    }
}
