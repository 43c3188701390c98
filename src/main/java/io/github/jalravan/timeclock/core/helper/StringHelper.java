/*
 * Builds a class_2960 from a string, using the mod's namespace when there is no colon; e.g. "box"
 * becomes TimeClock.id("box").
 */
package io.github.jalravan.timeclock.core.helper;

import io.github.jalravan.timeclock.TimeClock;

import net.minecraft.class_2960;

public class StringHelper {

    public static class_2960 parseResourceLocation(String location) {
        return location.contains(":") ? new class_2960(location) : TimeClock.id(location);
    }
}
