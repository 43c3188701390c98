/*
 * Sets pause, a time box, whitelist and freeze entries and an ability tick on one server. It then
 * checks that the client-side TimeData already sees them, and that all of them come back after
 * Main.stop and a fresh Main.start on the same directory. A second test checks that the FMMixin
 * entry is listed in the mixin config and that its pausePhysicsRunning follows the pause state.
 */
package io.github.jalravan.timeclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.mixin.client.compat.valkyrienskies.FMMixin;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valkyrienskies.core.impl.shadow.FM;

class SaveSyncTest {
    @TempDir
    static Path dir;

    @Test
    void levelDataReachesTheClientAndSurvivesARestart() {
        MinecraftServer server = Main.start(dir);
        class_3222 dev = server.method_3760().method_14571().get(0);
        TimeData data = TimeData.get(server.method_30002()).orElseThrow();
        Main.handle("/timeclock pauseTime true");
        Main.handle("/timeclock timebox add 'ns:kept' 0 0 0 1 1 1 false 1");
        Main.handle("/timeclock whitelist add @s");
        Main.handle("/timeclock freeze add @e");
        data.addAbilityTick(50, TimeData.AbilityType.TICKRATE, TimeClock.id("ability"));
        // The TimeData read through class_310 is expected to mirror the server's pause and
        // whitelist without any restart in between.
        TimeData client = TimeData.get(class_310.method_1551().field_1687).orElseThrow();
        assertTrue(client.isTimePaused());
        assertTrue(client.isInWhiteList(dev));
        Main.stop();
        // Starting again on the same dir is what makes the later asserts a save-and-load test:
        // every value checked below has to come from what the first server stored.
        server = Main.start(dir);
        data = TimeData.get(server.method_30002()).orElseThrow();
        assertTrue(data.isTimePaused());
        assertTrue(data.isTimeManipulator(dev));
        assertEquals("Dev", data.getWhitelist().get(dev.method_5667()));
        assertEquals(3, data.getFreezeList().size());
        assertEquals(50, data.writeToTag().method_10554("abilityTicks", 10).method_10602(0).method_10550("tick"));
        assertEquals(List.of("Time boxes (1):", "id: ns:kept"), Main.handle("/timeclock timebox list"));
        // A point inside 0..1 on each axis must still fall in the reloaded box, which proves its
        // area was saved and not only its id.
        assertFalse(data.getTimeBoxManager().isEmpty(new class_243(0.5, 0.5, 0.5)));
    }

    @Test
    void valkyrienPhysicsStopsWhileTheClientLevelIsPaused() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/timeclock.mixins.json")) {
            // The resource must name the mixin, because the call below invokes it directly and
            // would pass even if the mixin were never applied.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"client.compat.valkyrienskies.FMMixin\""));
        }
        Main.start(dir);
        // An empty anonymous subclass is enough to call pausePhysicsRunning directly.
        FMMixin mixin = new FMMixin() {};
        Main.handle("/timeclock pauseTime false");
        assertTrue(mixin.pausePhysicsRunning(new FM(), true));
        Main.handle("/timeclock pauseTime true");
        // When unpaused, the method is expected to pass the given true through; when paused, it is
        // expected to return false.
        assertFalse(mixin.pausePhysicsRunning(new FM(), true));
    }
}
