/*
 * Fabric entry point: runs shared init, registers TCCommand through the command callback, and
 * ticks TimeData after each server world tick.
 */
package io.github.jalravan.timeclock.fabric;

import io.github.jalravan.timeclock.TimeClock;
import io.github.jalravan.timeclock.common.command.TCCommand;
import io.github.jalravan.timeclock.core.data.TimeData;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class TimeClockFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        TimeClock.init();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> TCCommand.register(dispatcher));
        // TimeData.get is present for any server level, so every world's data ticks once per world
        // tick.
        ServerTickEvents.END_WORLD_TICK.register(level -> TimeData.get(level).ifPresent(TimeData::tick));
    }
}
