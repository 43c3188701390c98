package io.github.jalravan.timeclock.core.helper;

import io.github.jalravan.timeclock.core.config.TCConfig;
import io.github.jalravan.timeclock.core.data.TimeData;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Helper class for managing time freeze mechanics.
 * Centralizes freeze checking logic.
 */
public class TimeFreezeHelper {

    /**
     * Check if an entity should be frozen.
     * 
     * @param entity The entity to check
     * @return true if the entity should not progress/update
     */
    public static boolean shouldFreezeEntity(class_1297 entity) {
        // A null entity, or a level without time data, is never frozen.
        if (entity == null) return false;
        
        var timeDataOpt = TimeData.get(entity.method_37908());
        if (timeDataOpt.isEmpty()) return false;
        
        var timeData = timeDataOpt.get();
        
        // During time pause - freeze unless whitelisted or time manipulator
        if (timeData.isTimePaused() && timeData.isPauseableEntity(entity)) {
            return true;
        }
        
        // Reverse timebox mode: entities outside timeboxes are frozen
        if (TCConfig.server().time.reverse_timebox 
                && !timeData.getTimeBoxManager().isInTimeBox(entity)
                && timeData.isPauseableEntity(entity)) {
            return true;
        }
        
        // Normal timebox mode: entities inside timeboxes are frozen
        if (!TCConfig.server().time.reverse_timebox 
                && timeData.getTimeBoxManager().isInTimeBox(entity)
                && timeData.isPauseableEntity(entity)) {
            return true;
        }
        
        // Manual freeze list
        return timeData.isInFreezeList(entity) && timeData.isPauseableEntity(entity);
    }

    /**
     * Check if the level has time paused globally.
     * 
     * @param level The level to check
     * @return true if time is paused in this level
     */
    public static boolean isTimePaused(class_1937 level) {
        if (level == null) return false;
        
        return TimeData.get(level)
            .map(TimeData::isTimePaused)
            .orElse(false);
    }

    /**
     * Modify render tick based on freeze state.
     * 
     * @param originalRenderTick The original render tick value
     * @param entity The entity being rendered
     * @return Modified render tick (0.0f if frozen, original otherwise)
     */
    public static float modifyRenderTick(float originalRenderTick, class_1297 entity) {
        // A frozen entity is drawn with a render tick of 0.0f instead of the real value.
        return shouldFreezeEntity(entity) ? 0.0f : originalRenderTick;
    }

    /**
     * Modify render tick for global partial tick.
     * 
     * @param originalRenderTick The original render tick value
     * @param level The current level
     * @return Modified render tick (0.0f if time paused, original otherwise)
     */
    public static float modifyGlobalRenderTick(float originalRenderTick, class_1937 level) {
        return isTimePaused(level) ? 0.0f : originalRenderTick;
    }

    /**
     * Check if a level has any time box.
     * 
     * @param level The level to check
     * @return true if the time box manager of this level is not empty
     */
    public static boolean hasActiveTimeBox(class_1937 level) {
        if (level == null) return false;
        
        return TimeData.get(level)
            .map(timeData -> !timeData.getTimeBoxManager().isEmpty())
            .orElse(false);
    }

    /**
     * Check if a position is frozen by time effects.
     * This is a position-based check (not entity-based).
     * 
     * @param level The level to check
     * @param position The position to check
     * @return true if the position should be frozen
     */
    public static boolean isPositionFrozen(class_1937 level, class_243 position) {
        if (level == null) return false;
        
        return TimeData.get(level)
            .map(timeData -> {
                // Reverse timebox: frozen outside timeboxes
                if (TCConfig.server().time.reverse_timebox 
                        && timeData.getTimeBoxManager().isEmpty(position)) {
                    return true;
                }
                
                // Normal timebox: frozen inside timeboxes
                return !TCConfig.server().time.reverse_timebox 
                        && !timeData.getTimeBoxManager().isEmpty(position)
                        && timeData.getTimeBoxManager().getTimeBoxAtPosition(position).isActive();
            })
            .orElse(false);
    }

    /**
     * Helper method for cancelling callbacks when position is frozen.
     * Checks both global time pause and position-based freeze.
     * Also returns early if level is null.
     * 
     * @param level The level to check (can be null)
     * @param position The position to check (can be null)
     * @param ci The callback info to cancel if frozen
     */
    public static void cancelIfFrozen(class_1937 level, @Nullable class_243 position, CallbackInfo ci) {
        // A null level never cancels the callback.
        if (level == null) return;
        
        // Check for global time pause first (freeze everything)
        if (isTimePaused(level)) {
            ci.cancel();
            return;
        }
        // Then check position-based freeze
        if (position != null && isPositionFrozen(level, position)) {
            ci.cancel();
        }
    }

    /**
     * Helper method for cancelling callbacks when entity is frozen.
     * 
     * @param entity The entity to check
     * @param ci The callback info to cancel
     */
    public static void cancelIfFrozen(class_1297 entity, CallbackInfo ci) {
        if (TimeFreezeHelper.shouldFreezeEntity(entity)) {
            ci.cancel();
        }
    }
}
