/*
 * Client entry point: registers client packets and listens on SYNC_TIME_DATA, the channel
 * TimeDataImpl.syncToClient sends on.
 */
package io.github.jalravan.timeclock.fabric;

import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.networking.ModPackets;
import io.github.jalravan.timeclock.core.platform.NetworkPlatform;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2487;

public class TimeClockFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        NetworkPlatform.registerClientPackets();
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.Forge.SYNC_TIME_DATA, (client, handler, buf, responseSender) -> {
            // The tag is read in the receiver and applied on the client thread, replacing the
            // client level's TimeData state through readFromTag.
            class_2487 tag = buf.method_10798();
            client.execute(() -> TimeData.get(client.field_1687).ifPresent(data -> data.readFromTag(tag)));
        });
    }
}
