/*
 * Supplies the TimeData for a level and pushes it to players. On a class_3218 server level the
 * data lives in a saved state stored under MOD_ID, so it is loaded from a tag or created empty on
 * first access. Any other level gets one instance per level object from a weak cache. Syncing
 * writes the whole data tag into a buffer and sends it to each player on the SYNC_TIME_DATA
 * channel.
 */
package io.github.jalravan.timeclock.core.data.fabric;

import io.github.jalravan.timeclock.TimeClock;
import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.networking.ModPackets;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TimeDataImpl extends TimeData {
    /**
     * Weak keys let an entry go once its level is no longer strongly referenced elsewhere.
     */
    private static final Map<class_1937, TimeDataImpl> LEVEL_DATA = new WeakHashMap<>();

    public TimeDataImpl(class_1937 level) {
        super(level);
    }

    public static Optional<TimeDataImpl> get(class_1937 level) {
        if (level == null) return Optional.empty();
        if (level instanceof class_3218 serverLevel) {
            // The first lambda builds data from a saved tag and the second builds empty data.
            // Either way the State wraps the same TimeDataImpl that is returned.
            return Optional.of(serverLevel.method_17983().method_17924(tag -> {
                State state = new State(new TimeDataImpl(serverLevel));
                state.data.readFromTag(tag);
                return state;
            }, () -> new State(new TimeDataImpl(serverLevel)), TimeClock.MOD_ID).data);
        }
        // Non-server levels get a fresh instance on first request and the same one afterwards.
        return Optional.of(LEVEL_DATA.computeIfAbsent(level, TimeDataImpl::new));
    }

    @Override
    public void sync(class_1937 level) {
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_18456().forEach(player -> this.syncToClient(player, level));
        }
    }

    @Override
    public void syncToClient(class_3222 player, class_1937 level) {
        class_2540 buf = PacketByteBufs.create();
        // Every sync sends the full tag, not just what changed.
        buf.method_10794(this.writeToTag());
        ServerPlayNetworking.send(player, ModPackets.Forge.SYNC_TIME_DATA, buf);
    }

    @Override
    public void syncToAllLevel(Iterable<class_3218> levels, Consumer<TimeData> iTimeDataConsumer) {
        for (class_3218 level : levels) {
            get(level).ifPresent(data -> {
                // The consumer runs before sync, so players receive the state after the change.
                iTimeDataConsumer.accept(data);
                data.sync(level);
            });
        }
    }

    private static class State extends class_18 {
        private final TimeDataImpl data;

        private State(TimeDataImpl data) {
            this.data = data;
        }

        @Override
        public class_2487 method_75(class_2487 nbt) {
            return this.data.writeToTag(nbt);
        }

        @Override
        public boolean method_79() {
            // Returns true on every call, whatever has changed.
            return true;
        }
    }
}
