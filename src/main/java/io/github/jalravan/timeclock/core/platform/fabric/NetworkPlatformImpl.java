/*
 * Fabric networking for Packet types. The register methods decode on receipt and run the handler
 * through the server or client execute, giving it the sending player or the client's field_1724
 * player. The send methods encode into a new buffer and send on packet.id(), so the receiving side
 * must have registered that same id.
 */
package io.github.jalravan.timeclock.core.platform.fabric;

import io.github.jalravan.timeclock.core.networking.Packet;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NetworkPlatformImpl {

    public static <T extends Packet.ServerPacket> void registerServerPacket(class_2960 location, Class<T> clazz, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder, BiConsumer<T, class_1657> handler) {
        ServerPlayNetworking.registerGlobalReceiver(location, (server, player, listener, buf, responseSender) -> {
            // Decoding happens inside the receiver, so only the built packet is passed to the
            // execute task.
            T packet = decoder.apply(buf);
            server.execute(() -> handler.accept(packet, player));
        });
    }

    public static <T extends Packet.ClientPacket> void registerClientPacket(class_2960 location, Class<T> clazz, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder, BiConsumer<T, class_1657> handler) {
        ClientPlayNetworking.registerGlobalReceiver(location, (client, listener, buf, responseSender) -> {
            T packet = decoder.apply(buf);
            // The handler gets the client's field_1724 player, not a player sent in the packet.
            client.execute(() -> handler.accept(packet, client.field_1724));
        });
    }

    public static void sendToServer(Packet.ServerPacket packet) {
        class_2540 buf = PacketByteBufs.create();
        // encode must write fields in the order the decoder registered for this id reads them.
        packet.encode(buf);
        ClientPlayNetworking.send(packet.id(), buf);
    }

    public static void sendToClient(class_3222 player, Packet.ClientPacket packet) {
        class_2540 buf = PacketByteBufs.create();
        packet.encode(buf);
        ServerPlayNetworking.send(player, packet.id(), buf);
    }
}
