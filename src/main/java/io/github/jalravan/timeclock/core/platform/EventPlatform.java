/*
 * Fires the entity pause event. In this build it forwards to EventPlatformImpl; the Architectury
 * ExpectPlatform annotations mark it for per-platform replacement.
 */
package io.github.jalravan.timeclock.core.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;

import io.github.jalravan.timeclock.core.event.PauseEventResult;
import io.github.jalravan.timeclock.core.platform.fabric.EventPlatformImpl;

import net.minecraft.class_1297;

public class EventPlatform {

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static PauseEventResult fireEntityPauseEvent(class_1297 entity) {
        return EventPlatformImpl.fireEntityPauseEvent(entity);
    }
}
