/*
 * Contract for per-level time state: a tickrate, a pause flag, a time manipulator check, and two
 * UUID-to-String lists (whitelist and freeze list), each with add, remove and lookup by entity or
 * UUID. It also exposes an optional shader handler and the TimeBoxManager, and saves and restores
 * everything through a tag.
 */
package io.github.jalravan.timeclock.core.data;

import io.github.jalravan.timeclock.client.shader.ShaderHandler;
import io.github.jalravan.timeclock.core.data.timebox.TimeBoxManager;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;

public interface ITimeData {
    float getTickrate();

    void setTickrate(float tickrate);

    boolean isTimePaused();

    void pauseTime(boolean pause);

    boolean isTimeManipulator(class_1309 entity);

    boolean isPauseableEntity(class_1297 entity);

    void setTimeManipulator(class_1309 timeManipulator);

    class_2487 writeToTag();

    void readFromTag(class_2487 tag);

    Map<UUID, String> getWhitelist();

    boolean isInWhiteList(class_1297 entity);

    boolean isInWhiteList(UUID uuid);

    void addToWhitelist(class_1297 entity);

    void removeFromWhitelist(class_1297 entity);

    void removeFromWhitelist(UUID uuid);

    Map<UUID, String> getFreezeList();

    boolean isInFreezeList(class_1297 entity);

    boolean isInFreezeList(UUID uuid);

    void addToFreezeList(class_1297 entity);

    void removeFromFreezeList(class_1297 entity);

    void removeFromFreezeList(UUID uuid);

    ShaderHandler getShaderHandler();

    /**
     * ShaderSetupS2CPacket calls this with either a new ShaderHandler or null.
     */
    void setShaderHandler(ShaderHandler shaderHandler);

    TimeBoxManager getTimeBoxManager();
}
