/*
 * Checks which entities and positions TimeFreezeHelper treats as frozen, under a global pause and
 * under a time box. It starts a server whose config is written beforehand with
 * entity_ownership_bypass on, and shares dev, a zombie and a cow between its tests. The tests
 * change shared state, such as the whitelist, the held item, the config flags and a registered
 * pause listener, and put each one back before the next checks.
 */
package io.github.jalravan.timeclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.jalravan.timeclock.core.config.TCConfig;
import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.event.PauseEventResult;
import io.github.jalravan.timeclock.core.helper.TimeFreezeHelper;
import io.github.jalravan.timeclock.core.platform.fabric.EventPlatformImpl;
import io.github.jalravan.timeclock.core.register.Registration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.StreamSupport;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class FreezeRulesTest {
    @TempDir
    static Path dir;
    static class_3218 level;
    static TimeData data;
    static class_3222 dev;
    static class_1309 zombie, cow;
    static boolean listening;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // The file is written before Main.start so that it is read at startup. Only
        // entity_ownership_bypass is set, so other keys such as reverse_timebox keep their
        // defaults, as configFileIsReadAtStart checks.
        Files.writeString(dir.resolve("config/server.json5"), "{ entity: { entity_ownership_bypass: true } }");
        level = Main.start(dir).method_30002();
        data = TimeData.get(level).orElseThrow();
        dev = level.method_18456().get(0);
        zombie = named("Zombie");
        cow = named("Cow");
    }

    /**
     * Finds the first entity in method_27909 whose display string equals the given name and casts
     * it. If no entity matches, orElseThrow makes start fail.
     */
    static class_1309 named(String name) {
        return (class_1309) StreamSupport.stream(level.method_27909().spliterator(), false).filter(entity -> entity.method_5476().getString().equals(name)).findFirst().orElseThrow();
    }

    static boolean frozen(class_1297 entity) {
        return TimeFreezeHelper.shouldFreezeEntity(entity);
    }

    @Test
    void configFileIsReadAtStart() {
        assertTrue(TCConfig.server().entity.entity_ownership_bypass);
        assertFalse(TCConfig.server().time.reverse_timebox);
    }

    @Test
    void pauseFreezesAllButExemptEntities() {
        Main.handle("/timeclock pauseTime true");
        assertTrue(TimeFreezeHelper.isTimePaused(level));
        assertEquals(0f, TimeFreezeHelper.modifyGlobalRenderTick(0.5f, level));
        assertTrue(frozen(zombie));
        assertEquals(0f, TimeFreezeHelper.modifyRenderTick(0.5f, zombie));
        assertFalse(frozen(dev));
        assertFalse(frozen(new class_1667(level, dev)));
        // With ownership bypass on, a class_1667 built from dev is exempt like dev itself, while
        // one built from zombie is frozen like zombie.
        assertTrue(frozen(new class_1667(level, zombie)));
        data.addToWhitelist(zombie);
        // Whitelisting zombie exempts both zombie and any class_1667 built from it. Removing it
        // from the whitelist afterwards keeps the next check meaningful.
        assertFalse(frozen(zombie));
        assertFalse(frozen(new class_1667(level, zombie)));
        data.removeFromWhitelist(zombie);
        zombie.method_6122(class_1268.field_5810, new class_1799(Registration.TIME_ANCHOR_AMULET.get()));
        assertFalse(frozen(zombie));
        // Putting field_8037 back in that slot undoes the TIME_ANCHOR_AMULET stack, so zombie
        // counts as frozen again for the cancel check below.
        zombie.method_6122(class_1268.field_5810, class_1799.field_8037);
        // The CallbackInfo is created as cancellable, because Mixin's cancel throws when called on
        // a non-cancellable one.
        CallbackInfo ci = new CallbackInfo("tick", true);
        TimeFreezeHelper.cancelIfFrozen(zombie, ci);
        assertTrue(ci.isCancelled());
        listening = true;
        // A registered listener cannot be removed again, so it returns PASS whenever listening is
        // false. That keeps it from affecting checks that run after this test.
        EventPlatformImpl.ENTITY_PAUSE.register(entity -> !listening ? PauseEventResult.PASS : entity == dev ? PauseEventResult.ALLOW : entity == zombie ? PauseEventResult.DENY : PauseEventResult.PASS);
        assertTrue(frozen(dev));
        assertFalse(frozen(zombie));
        // ALLOW forces dev to freeze and DENY exempts zombie, while cow gets PASS and keeps the
        // default decision, which is frozen under the pause.
        assertTrue(frozen(cow));
        listening = false;
        Main.handle("/timeclock pauseTime false");
    }

    @Test
    void timeBoxesFreezeInsideThemOrOutsideWhenReversed() {
        class_243 inside = new class_243(3, 64, 3);
        assertFalse(TimeFreezeHelper.hasActiveTimeBox(level));
        // The box spans 0 to 10 on x and z and 60 to 70 on y. The asserts expect zombie to be
        // inside it and cow outside.
        Main.handle("/timeclock timebox add near 0 60 0 10 70 10 false 1");
        assertTrue(TimeFreezeHelper.hasActiveTimeBox(level));
        assertTrue(frozen(zombie));
        assertFalse(frozen(cow));
        assertTrue(TimeFreezeHelper.isPositionFrozen(level, inside));
        CallbackInfo ci = new CallbackInfo("tick", true);
        TimeFreezeHelper.cancelIfFrozen(level, inside, ci);
        assertTrue(ci.isCancelled());
        // A box that is inactive no longer freezes anything, neither entities nor plain positions.
        Main.handle("/timeclock timebox modify near active false");
        assertFalse(frozen(zombie));
        assertFalse(TimeFreezeHelper.isPositionFrozen(level, inside));
        Main.handle("/timeclock timebox modify near active true");
        TCConfig.server().time.reverse_timebox = true;
        assertTrue(frozen(cow));
        assertTrue(TimeFreezeHelper.isPositionFrozen(level, cow.method_19538()));
        assertFalse(TimeFreezeHelper.isPositionFrozen(level, inside));
        TCConfig.server().time.reverse_timebox = false;
        Main.handle("/timeclock freeze add @e");
        // Once every entity is in the freeze list, cow is frozen even though it stands outside the
        // box. The box and the list are both left in place.
        assertTrue(frozen(cow));
    }
}
