/*
 * Holds one level's time-control state: a global pause flag, the UUID of a single time
 * manipulator, a tickrate, whitelist and freeze-list maps from UUID to name, expiring ability
 * ticks and a TimeBoxManager. get resolves the instance for a level through the platform
 * implementation. TimeFreezeHelper combines isTimePaused, the timebox manager, the freeze list and
 * isPauseableEntity to decide what stops updating. tick advances timeboxes and ability ticks,
 * undoing a pause or tickrate change when its ability tick expires, and calls sync when anything
 * was removed. writeToTag and readFromTag persist the same fields under matching keys.
 */
package io.github.jalravan.timeclock.core.data;

import dev.architectury.injectables.annotations.ExpectPlatform;

import io.github.jalravan.timeclock.client.shader.ShaderHandler;
import io.github.jalravan.timeclock.core.accessories.AccessoriesHandler;
import io.github.jalravan.timeclock.core.config.TCConfig;
import io.github.jalravan.timeclock.core.data.fabric.TimeDataImpl;
import io.github.jalravan.timeclock.core.data.timebox.TimeBox;
import io.github.jalravan.timeclock.core.data.timebox.TimeBoxManager;
import io.github.jalravan.timeclock.core.event.PauseEventResult;
import io.github.jalravan.timeclock.core.helper.TagHelper;
import io.github.jalravan.timeclock.core.networking.ModPackets;
import io.github.jalravan.timeclock.core.networking.packets.SoundManagerS2CPacket;
import io.github.jalravan.timeclock.core.platform.EventPlatform;
import io.github.jalravan.timeclock.core.platform.NetworkPlatform;
import io.github.jalravan.timeclock.core.register.Registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8046;

public class TimeData implements ITimeData
{
    class_1937 level;
    private boolean timePaused;
    /**
     * Starts as a random UUID, so until setTimeManipulator runs no real entity is expected to
     * match isTimeManipulator.
     */
    private UUID timeManipulator = UUID.randomUUID();
    /**
     * Starts at 20, the same value tick() restores when an ability tick expires.
     */
    private float tickrate = 20;
    private ShaderHandler shaderHandler;

    /**
     * Keyed by entity UUID, with the entity's name string captured at add time as the value;
     * membership checks look at keys only.
     */
    private final Map<UUID, String> whitelist = new HashMap<>();
    /**
     * Entities listed here are frozen by TimeFreezeHelper as long as isPauseableEntity also holds
     * for them.
     */
    private final Map<UUID, String> freezeList = new HashMap<>();
    /**
     * Countdown entries whose expiry in tick() undoes a pause or a tickrate change.
     */
    private final List<AbilityTick> abilityTicks = new ArrayList<>();
    private final TimeBoxManager timeBoxManager = new TimeBoxManager();

    public TimeData(class_1937 level) {
        this.level = level;
    }

    @ExpectPlatform
    public static Optional<? extends TimeData> get(class_1937 level) {
        return TimeDataImpl.get(level);
    }

    public class_1937 getLevel() {
        return this.level;
    }

    @Override
    public float getTickrate() {
        return this.tickrate;
    }

    @Override
    public void setTickrate(float tickrate) {
        this.tickrate = tickrate;
    }

    @Override
    public boolean isTimePaused() {
        return this.timePaused;
    }

    @Override
    public void pauseTime(boolean pause) {
        this.timePaused = pause;
    }

    @Override
    public boolean isTimeManipulator(class_1309 entity) {
        // Only the entity whose UUID equals the stored one qualifies, so there is at most one
        // manipulator per level at a time.
        return entity.method_5667().equals(this.timeManipulator);
    }

    @Override
    public boolean isPauseableEntity(class_1297 entity) {
        // The checks run in a fixed order and the first decisive one wins: platform event,
        // whitelist, owner bypass, amulet, then manipulator. For example, with
        // entity_ownership_bypass on, a non-living traceable entity whose owner is whitelisted
        // returns false; with it off, the same entity falls through to the final true.
        if (entity == null) return false;
        
        // Fire entity pause event
        PauseEventResult eventResult = EventPlatform.fireEntityPauseEvent(entity);
        // ALLOW or DENY from the event overrides every later check; any other result falls
        // through.
        if (eventResult == PauseEventResult.ALLOW) return true;
        if (eventResult == PauseEventResult.DENY) return false;
        
        // Check whitelist first
        if (isInWhiteList(entity)) return false;

        // Check if entity has ownership from a whitelisted entity or time manipulator (configurable)
        if (TCConfig.server().entity.entity_ownership_bypass && entity instanceof class_8046 traceableEntity) {
            class_1297 owner = traceableEntity.method_24921();
            // An entity without an owner skips the owner bypass entirely.
            if (owner != null) {
                if (isInWhiteList(owner)) return false;
                if (owner instanceof class_1309 livingOwner && isTimeManipulator(livingOwner)) return false;
            }
        }

        if (entity instanceof class_1309 livingEntity) {
            // Both the registry holder and its value are null-checked, so an unregistered amulet
            // just skips this exemption.
            if (Registration.TIME_ANCHOR_AMULET != null) {
                var anchor = Registration.TIME_ANCHOR_AMULET.get();
                if (anchor != null && AccessoriesHandler.hasAccessory(livingEntity, anchor)) return false;
            }
            // A living entity without the amulet can be paused unless it is the manipulator.
            return !isTimeManipulator(livingEntity);
        }

        // Any non-living entity that reaches this point can always be paused.
        return true;
    }

    @Override
    public void setTimeManipulator(class_1309 timeManipulator) {
        this.timeManipulator = timeManipulator.method_5667();
    }

    @Override
    public class_2487 writeToTag() {
        return this.writeToTag(new class_2487());
    }

    /**
     * Writes into the caller's tag so this state can be added to a tag they already hold; the
     * no-argument overload passes a fresh one.
     */
    public class_2487 writeToTag(class_2487 tag) {
        tag.method_10556("timePaused", this.timePaused);
        tag.method_25927("timeManipulator", this.timeManipulator);
        tag.method_10548("tickrate", this.tickrate);
        TagHelper.writeUUIDMapToTag(this.whitelist, tag, "whitelist");
        TagHelper.writeUUIDMapToTag(this.freezeList, tag, "freezeList");
        TagHelper.writeListTickToTag(this.abilityTicks, tag, "abilityTicks");

        tag.method_10566("timeBoxManager", this.timeBoxManager.writeToTag());
        return tag;
    }

    @Override
    public void readFromTag(class_2487 tag) {
        // Reads exactly the keys writeToTag writes, so a key renamed in one method must be renamed
        // in the other.
        this.timePaused = tag.method_10577("timePaused");
        this.timeManipulator = tag.method_25926("timeManipulator");
        this.tickrate = tag.method_10583("tickrate");
        TagHelper.readUUIDMapFromTag(this.whitelist, tag, "whitelist");
        TagHelper.readUUIDMapFromTag(this.freezeList, tag, "freezeList");
        TagHelper.readTickFromTag(this.abilityTicks, tag, "abilityTicks");
        this.timeBoxManager.readFromTag(tag.method_10562("timeBoxManager"));
    }

    @Override
    public Map<UUID, String> getWhitelist() {
        return this.whitelist;
    }

    @Override
    public boolean isInWhiteList(class_1297 entity) {
        return this.isInWhiteList(entity.method_5667());
    }

    @Override
    public boolean isInWhiteList(UUID uuid) {
        return this.whitelist.containsKey(uuid);
    }

    @Override
    public void addToWhitelist(class_1297 entity) {
        // Because keys are UUIDs, adding the same entity again overwrites its stored name instead
        // of adding a duplicate.
        this.whitelist.put(entity.method_5667(), entity.method_5476().getString());
    }

    @Override
    public void removeFromWhitelist(class_1297 entity) {
        this.whitelist.remove(entity.method_5667(), entity.method_5476().getString());
    }

    @Override
    public void removeFromWhitelist(UUID uuid) {
        // Looking up the stored name first removes the entry whatever name it holds; an absent
        // uuid leaves the map unchanged.
        this.whitelist.remove(uuid, this.whitelist.get(uuid));
    }

    @Override
    public Map<UUID, String> getFreezeList() {
        return this.freezeList;
    }

    @Override
    public boolean isInFreezeList(class_1297 entity) {
        return this.isInFreezeList(entity.method_5667());
    }

    @Override
    public boolean isInFreezeList(UUID uuid) {
        return this.freezeList.containsKey(uuid);
    }

    @Override
    public void addToFreezeList(class_1297 entity) {
        this.freezeList.put(entity.method_5667(), entity.method_5476().getString());
    }

    @Override
    public void removeFromFreezeList(class_1297 entity) {
        this.freezeList.remove(entity.method_5667(), entity.method_5476().getString());
    }

    @Override
    public void removeFromFreezeList(UUID uuid) {
        this.freezeList.remove(uuid, this.freezeList.get(uuid));
    }

    @Override
    public ShaderHandler getShaderHandler() {
        return this.shaderHandler;
    }

    @Override
    public void setShaderHandler(ShaderHandler shaderHandler) {
        this.shaderHandler = shaderHandler;
    }

    public void addAbilityTick(int tick, AbilityType type) {
        this.abilityTicks.add(new AbilityTick(tick, type));
    }

    public void addAbilityTick(int tick, AbilityType type, class_2960 loc) {
        this.abilityTicks.add(new AbilityTick(tick, type, loc));
    }

    /**
     * Removes every ability tick whose id equals loc; Objects.equals allows null ids, and a null
     * loc matches only ticks whose getId() is null.
     */
    public void removeAbilityTick(class_2960 loc) {
        this.abilityTicks.removeIf(tick -> Objects.equals(tick.getId(), loc));
    }

    public void clientTick() {

    }

    /**
     * Runs one step of expiry: timeboxes and ability ticks both advance before expired entries are
     * pruned, so an entry whose remove() turns true during this step is dropped in the same call.
     */
    public void tick() {
        boolean needSync = false;
        
        // Tick timeboxes
        this.timeBoxManager.tick();
        // removeTimeBoxIf reports whether it removed anything, which is OR-ed into needSync so
        // that one true result is enough to trigger a sync.
        needSync |= this.timeBoxManager.removeTimeBoxIf(TimeBox::remove);
        
        // Tick ability ticks
        this.abilityTicks.forEach(AbilityTick::tick);
        // Applies each expired entry's undo effect and removes it in a single pass; the boolean
        // result marks whether a sync is needed.
        needSync |= this.abilityTicks.removeIf(tick -> {
            if (!tick.remove()) {
                return false;
            }
            // A PAUSE tick ends a pause only while time is still paused, and first notifies every
            // player with a SoundManagerS2CPacket carrying true; players are notified only when
            // the level is a class_3218.
            if (tick.getType() == AbilityType.PAUSE && this.timePaused) {
                if (this.level instanceof class_3218 serverLevel) {
                    serverLevel.method_18456().forEach(player ->
                        NetworkPlatform.sendToClient(player, new SoundManagerS2CPacket(ModPackets.SOUND_MANAGER, true))
                    );
                }
                // The pause flag is cleared after the packets are sent, so players are notified
                // before time resumes.
                this.pauseTime(false);
            } else {
                // Every other expired tick, including a PAUSE tick when time is no longer paused,
                // resets the tickrate to 20.
                this.setTickrate(20);
            }
            return true;
        });
        
        // Sync only when something was removed
        if (needSync) {
            this.sync(this.level);
        }
    }

    @Override
    public TimeBoxManager getTimeBoxManager() {
        return this.timeBoxManager;
    }

    public void sync(class_1937 level) {

    }

    public void syncToClient(class_3222 player, class_1937 level) {

    }

    public void syncToAllLevel(Iterable<class_3218> levels, Consumer<TimeData> iTimeDataConsumer) {

    }


    public enum AbilityType {
        PAUSE,
        TICKRATE
    }
}
