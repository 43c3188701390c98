/*
 * Drives the timeclock command through Main.handle against one server started in a temporary
 * directory, and compares the returned output lines with expected text. The server, dev and the
 * TimeData taken from method_30002 are set once in start and shared by every test in the class.
 * Because of that, several tests finish by undoing their own changes, such as unpausing or
 * emptying a list, so that later assertions still hold whatever order the tests run in.
 */
package io.github.jalravan.timeclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_timeclock_common_85937f3c809249c3b582467d137557e9_2c5bee96f93ed837de4ba4a972d05bcd1a111c888b1d1688459fd9d8ee744269timeclock445devjar.PlatformMethods;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.github.jalravan.timeclock.core.data.TimeData;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static class_3222 dev;
    static TimeData data;

    @BeforeAll
    static void start() {
        server = Main.start(dir);
        dev = server.method_3760().method_14571().get(0);
        // orElseThrow makes start fail at once if this level carries no TimeData, rather than
        // letting every test fail later on a null.
        data = TimeData.get(server.method_30002()).orElseThrow();
    }

    @Test
    void startWritesTheDefaultConfigAndTargetsFabric() {
        // This test expects Main.start, given an empty directory, to write a default
        // config/server.json5. FreezeRulesTest instead writes that file itself before it starts
        // the server.
        assertTrue(Files.exists(dir.resolve("config/server.json5")));
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    @Test
    void tickrateIsForOpsRefusesZeroAndReachesEveryLevel() {
        // A tickrate of 0 is expected to produce no output lines at all and to leave the stored
        // value at 20.
        assertEquals(List.of(), Main.handle("/timeclock tickrate 0"));
        assertEquals(20f, data.getTickrate());
        assertEquals(List.of("Tickrate set to 5.0"), Main.handle("/timeclock tickrate 5"));
        // Each element of method_3738 has its own TimeData, and every one of them must show the
        // new rate, not only the level held in data.
        server.method_3738().forEach(level -> assertEquals(5f, TimeData.get(level).orElseThrow().getTickrate()));
        // The command is sent straight to the method_9235 dispatcher, without the leading slash
        // that Main.handle inputs carry, using a source that method_9206(0) builds from dev. The
        // test expects that source to be refused with a CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> server.method_3734().method_9235().execute("timeclock tickrate 3", dev.method_5671().method_9206(0)));
    }

    @Test
    void pauseTimeMakesThePlayerTheManipulator() {
        assertEquals(List.of("Time paused: true"), Main.handle("/timeclock pauseTime true"));
        assertTrue(data.isTimePaused());
        assertTrue(data.isTimeManipulator(dev));
        // Unpausing here keeps the pause from leaking into the other tests that share this level.
        Main.handle("/timeclock pauseTime false");
        assertFalse(data.isTimePaused());
    }

    @Test
    void whitelistAddsListsCompletesAndRemoves() {
        String uuid = dev.method_5667().toString();
        assertEquals(List.of("Added Dev to the whitelist"), Main.handle("/timeclock whitelist add @s"));
        // Adding by name reaches the same entry that @s added, so the second add reports a
        // duplicate instead of adding again.
        assertEquals(List.of("Already in the whitelist"), Main.handle("/timeclock whitelist add Dev"));
        assertEquals(List.of("No entity was found"), Main.handle("/timeclock whitelist add Nobody"));
        assertEquals(List.of("Whitelist (1):", "Name: Dev UUID: " + uuid), Main.handle("/timeclock whitelist list"));
        // A trailing tab makes Main.handle return completion suggestions instead of output; here
        // the only suggestion is the UUID of the single whitelisted entry.
        assertEquals(List.of(uuid), Main.handle("/timeclock whitelist remove @s \t"));
        assertEquals(List.of("Removed " + uuid + " from the whitelist"), Main.handle("/timeclock whitelist remove @s " + uuid));
        assertEquals(List.of(uuid + " is not in the whitelist"), Main.handle("/timeclock whitelist remove @s " + uuid));
        Main.handle("/timeclock whitelist add @s");
        assertEquals(List.of("Removed Dev from the whitelist"), Main.handle("/timeclock whitelist remove Dev"));
        assertEquals(List.of("The whitelist is empty"), Main.handle("/timeclock whitelist clear"));
    }

    @Test
    void freezeListTakesEveryEntityAndClears() {
        // In this world @e matches three entities, and each one gives one line of output. The list
        // command then gives a header plus those three lines.
        assertEquals(3, Main.handle("/timeclock freeze add @e").size());
        assertEquals(List.of("Already in the freeze list"), Main.handle("/timeclock freeze add @s"));
        assertEquals(4, Main.handle("/timeclock freeze list").size());
        assertEquals(List.of("Removed Dev from the freeze list"), Main.handle("/timeclock freeze remove @s"));
        // After dev is removed, clear reports the two entries that are left.
        assertEquals(List.of("Removed 2 entries from the freeze list"), Main.handle("/timeclock freeze clear"));
        assertEquals(List.of("The freeze list is empty"), Main.handle("/timeclock freeze list"));
    }

    @Test
    void timeboxesAreAddedListedModifiedAndRemoved() {
        // A quoted id keeps its own namespace, ns.
        assertEquals(List.of("Added time box ns:box"), Main.handle("/timeclock timebox add 'ns:box' 0 0 0 10 10 10 true 0.5"));
        assertEquals(List.of("A time box with id ns:box already exists"), Main.handle("/timeclock timebox add 'ns:box' 1 1 1 2 2 2 false 1"));
        // An unquoted id such as full gets the timeclock namespace, ~ gives coordinates relative
        // to the source, and the trailing values are optional settings on top of the eight
        // required arguments.
        assertEquals(List.of("Added time box timeclock:full"), Main.handle("/timeclock timebox add full ~ ~ ~ ~4 ~4 ~4 false 1 255 0.5 20 true 1 65 1"));
        assertEquals(List.of("Time boxes (2):", "id: ns:box", "id: timeclock:full"), Main.handle("/timeclock timebox list"));
        // Completion lists each existing id quoted in single quotes, so a suggestion can be pasted
        // back as a valid argument.
        assertEquals(List.of("'ns:box'", "'timeclock:full'"), Main.handle("/timeclock timebox remove \t"));
        assertEquals(List.of("Modified time box ns:box"), Main.handle("/timeclock timebox modify 'ns:box' active false"));
        // The stored boxes are keyed by a class_2960 built from the namespace and path, so lookups
        // must use both parts.
        assertFalse(data.getTimeBoxManager().getTimeBoxes().get(new class_2960("ns", "box")).isActive());
        assertEquals(List.of("No time box with id timeclock:none"), Main.handle("/timeclock timebox modify none color 5"));
        assertEquals(List.of("Removed time box ns:box"), Main.handle("/timeclock timebox remove 'ns:box'"));
        // At this point only timeclock:full is left, so clear reports 1. A second clear reports
        // that there is nothing to remove.
        assertEquals(List.of("Removed 1 time boxes"), Main.handle("/timeclock timebox clear"));
        assertEquals(List.of("There are no time boxes"), Main.handle("/timeclock timebox clear"));
    }
}
