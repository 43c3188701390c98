/*
 * Holds the mod id and builds ids in its namespace. init runs config, item registration and server
 * packet setup, in that order.
 */
package io.github.jalravan.timeclock;

import io.github.jalravan.timeclock.core.config.TCConfig;
import io.github.jalravan.timeclock.core.platform.NetworkPlatform;
import io.github.jalravan.timeclock.core.register.Registration;

import net.minecraft.class_2960;

public class TimeClock {
    public static final String MOD_ID = "timeclock";

    /**
     * Pairs MOD_ID with the path, e.g. id("time_box_arrow") puts time_box_arrow in the timeclock
     * namespace.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    public static void init() {
        TCConfig.register();
        Registration.register();
        NetworkPlatform.registerServerPackets();
    }
}
