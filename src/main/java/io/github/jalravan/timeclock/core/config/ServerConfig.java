/*
 * Defines the server-side settings that AutoConfig stores under the name "server", grouped into
 * time, arrow and entity sections. The time section toggles invulnerable-time bypass, slot
 * interaction and timebox reversal, and holds cooldown and ability ticks plus a sound choice. The
 * entity section holds the model size and the owner-based bypass. The arrow section holds the
 * launch blacklist. TimeData and TimeFreezeHelper read these values at use time through
 * TCConfig.server(), so a changed value applies on the next check.
 */
package io.github.jalravan.timeclock.core.config;

import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.class_2561;

/**
 * The name given here is the key AutoConfig uses to save and load this group, so renaming it
 * separates the settings from those already saved.
 */
@Config(
        name = "server"
)

public class ServerConfig implements ConfigData {
    /**
     * Each nested object shows up as its own collapsible section in the config screen, and its
     * public fields become the entries.
     */
    @ConfigEntry.Gui.CollapsibleObject
    public Time time = new Time();
    @ConfigEntry.Gui.CollapsibleObject
    public Arrow arrow = new Arrow();
    @ConfigEntry.Gui.CollapsibleObject
    public Entity entity = new Entity();

    public static class Time {
        @ConfigEntry.Gui.Tooltip
        @Comment("Enables the ability to bypass the target's invulnerable time, allowing immediate damage application (Limited to projectile damage only).")
        public boolean bypass_invulnerable_time = true;
        @ConfigEntry.Gui.Tooltip
        @Comment("Whether interaction with slots in the container is allowed.")
        public boolean slot_interaction = false;
        /**
         * When true, TimeFreezeHelper freezes pauseable entities and positions outside timeboxes
         * instead of inside them.
         */
        @ConfigEntry.Gui.Tooltip
        @Comment("Reverse the feature of the timebox.")
        public boolean reverse_timebox = false;
        @ConfigEntry.Gui.Tooltip
        @Comment("Cooldown tick using timeclock.")
        public int cooldown = 0;
        @ConfigEntry.Gui.Tooltip
        @Comment("Ticks needed to recover back to normal after using time manipulation.")
        public int ability_tick = 0;
        @ConfigEntry.Gui.Tooltip
        @Comment("The sound played when using the time clock.")
        public SoundType sound_type = SoundType.EMPTY;
    }

    public static class Entity {
        @ConfigEntry.Gui.Tooltip
        @ConfigEntry.BoundedDiscrete(min = 0, max = Integer.MAX_VALUE)
        @Comment("The model size of WeaponProjectile (non-vanilla projectiles shot by arrow in this mod).")
        public float model_size = 1f;
        /**
         * Read by TimeData.isPauseableEntity: an entity whose owner is whitelisted or is the time
         * manipulator is exempt only while this is true.
         */
        @ConfigEntry.Gui.Tooltip
        @Comment("Allow entities (projectiles, summons, etc.) to bypass time stop if their owner is whitelisted or a time manipulator.")
        public boolean entity_ownership_bypass = false;
    }

    public static class Arrow {
        @ConfigEntry.Gui.Tooltip
        @Comment("Blacklisted items will be blocked from being launched.")
        public List<String> blacklist = List.of("modid:id");
    }
    public enum SoundType
    {
        EMPTY,
        DIO,
        STAR_PLATINUM,
        SAKUYA;

        /**
         * Builds the label from the lower-cased constant name followed by "_the_world", so
         * STAR_PLATINUM gives "star_platinum_the_world".
         */
        public class_2561 getDisplayName() {
            return class_2561.method_43470(name().toLowerCase() + "_the_world");
        }
    }
}
