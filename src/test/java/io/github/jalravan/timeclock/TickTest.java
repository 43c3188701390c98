/*
 * Advances the world with "tick 1" commands and checks what happens to time boxes and to ability
 * ticks over successive ticks, on both the server and the class_310 client copy. A TimeBox is also
 * driven by hand to check its removal animation. All three tests share one TimeData set in start.
 */
package io.github.jalravan.timeclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.data.timebox.TimeBox;
import io.github.jalravan.timeclock.core.data.timebox.TimeBoxManager;
import java.nio.file.Path;
import net.minecraft.class_1144;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TickTest {
    @TempDir
    static Path dir;
    static TimeData data;

    @BeforeAll
    static void start() {
        data = TimeData.get(Main.start(dir).method_30002()).orElseThrow();
    }

    @Test
    void worldTickGrowsTimeBoxesAndExpiresThem() {
        TimeBoxManager manager = data.getTimeBoxManager();
        TimeBoxManager client = TimeData.get(class_310.method_1551().field_1687).orElseThrow().getTimeBoxManager();
        // The asserts on the next lines expect this box to start with no area yet, to cover 6.5 on
        // each axis but not 7.5 on x after one tick, and to cover 8.5 after two ticks.
        Main.handle("/timeclock timebox add grow 0 60 0 10 70 10 true 2 16755200 0.2 3");
        assertTrue(manager.isEmpty(new class_243(5, 65, 5)));
        Main.handle("tick 1");
        assertFalse(manager.isEmpty(new class_243(6.5, 66.5, 6.5)));
        assertTrue(manager.isEmpty(new class_243(7.5, 65, 5)));
        Main.handle("tick 1");
        assertFalse(manager.isEmpty(new class_243(8.5, 68.5, 8.5)));
        // The client manager is expected to hold the box by its timeclock:grow id while the box is
        // still growing.
        assertTrue(client.getTimeBoxes().containsKey(TimeClock.id("grow")));
        Main.handle("tick 1");
        // The third tick expires the box, and the asserts require it to be gone from the server
        // and the client managers alike.
        assertTrue(manager.isEmpty());
        assertTrue(client.isEmpty());
    }

    @Test
    void removeAnimationShrinksBackToTheStartCenter() {
        TimeBox box = new TimeBox(TimeClock.id("shrink"), new class_238(0, 0, 0, 4, 4, 4), 0, 1, 1, new class_243(1, 1, 1));
        box.setTick(1);
        // With tick 1 and the removal flag set, the box starts at its full 0..4 area. Each tick()
        // then shrinks it, first to 0..3, and remove() turns true only after the third tick.
        box.setRemoveAnimation(true);
        assertTrue(box.getCurrentArea().method_1006(new class_243(3.5, 3.5, 3.5)));
        box.tick();
        assertFalse(box.remove());
        assertEquals(new class_238(0, 0, 0, 3, 3, 3), box.getCurrentArea());
        box.tick();
        assertFalse(box.remove());
        box.tick();
        assertTrue(box.remove());
    }

    @Test
    void expiredAbilityTicksEndThePauseOrResetTheTickrate() {
        class_1144 sounds = class_310.method_1551().method_1483();
        sounds.method_4879();
        Main.handle("/timeclock pauseTime true");
        data.addAbilityTick(1, TimeData.AbilityType.PAUSE, TimeClock.id("kept"));
        // Removing the tick by its id before it expires keeps it from ever ending the pause, so
        // the level is still paused after the next tick.
        data.removeAbilityTick(TimeClock.id("kept"));
        Main.handle("tick 1");
        assertTrue(data.isTimePaused());
        Main.handle("/timeclock tickrate 5");
        data.addAbilityTick(1, TimeData.AbilityType.PAUSE);
        data.addAbilityTick(2, TimeData.AbilityType.TICKRATE);
        Main.handle("tick 1");
        assertFalse(data.isTimePaused());
        assertFalse(sounds.paused);
        assertFalse(TimeData.get(class_310.method_1551().field_1687).orElseThrow().isTimePaused());
        assertEquals(5f, data.getTickrate());
        Main.handle("tick 1");
        assertEquals(20f, data.getTickrate());
        Main.handle("/timeclock tickrate 5");
        data.addAbilityTick(1, TimeData.AbilityType.PAUSE);
        Main.handle("tick 1");
        // With only a PAUSE tick pending, its expiry is also expected to bring the tickrate back
        // to 20.
        assertEquals(20f, data.getTickrate());
    }
}
