/*
 * A Fabric array-backed event for entity pausing. The invoker asks listeners in order and returns
 * the first result other than PASS. With no listeners, or all passing, the result is PASS.
 */
package io.github.jalravan.timeclock.core.platform.fabric;

import io.github.jalravan.timeclock.core.event.PauseEventResult;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

public class EventPlatformImpl {
    public static final Event<EntityPause> ENTITY_PAUSE = EventFactory.createArrayBacked(EntityPause.class, listeners -> entity -> {
        for (EntityPause listener : listeners) {
            PauseEventResult result = listener.onEntityPause(entity);
            // ALLOW and DENY both end the loop, so later listeners are not asked.
            if (result != PauseEventResult.PASS) return result;
        }
        return PauseEventResult.PASS;
    });

    public static PauseEventResult fireEntityPauseEvent(class_1297 entity) {
        return ENTITY_PAUSE.invoker().onEntityPause(entity);
    }

    public interface EntityPause {
        PauseEventResult onEntityPause(class_1297 entity);
    }
}
