package io.github.jalravan.timeclock.core.networking;

import io.github.jalravan.timeclock.TimeClock;

import net.minecraft.class_2960;

/**
 * Channel identifiers shared by both sides; a packet is only matched if both ends register it
 * under the same id.
 */
public class ModPackets {
    public static final class_2960 SOUND_MANAGER = TimeClock.id("sound_manager");
    public static final class_2960 SHADER_SETUP = TimeClock.id("shader_setup");
    public static final class_2960 MODE_CHANGE = TimeClock.id("mode_change");
    public static final class_2960 UPDATE_DATA = TimeClock.id("update_data");

    /**
     * TimeData sync channel; nothing in NetworkPlatform registers it. On Fabric, TimeDataImpl sends
     * on it and TimeClockFabricClient receives it.
     */
    public static class Forge {
        public static final class_2960 SYNC_TIME_DATA = TimeClock.id("sync_time_data");
    }
}
