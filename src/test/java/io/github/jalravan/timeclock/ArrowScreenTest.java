/*
 * Integration tests that start the game once and run through the arrow item, its tooltip, box
 * creation, the BoxData editor screen and the packet handlers. Every test uses the same level,
 * first player, that player's method_6047 stack and client, all set up in start(). State written
 * by one test, such as BoxData on the stack or time boxes in the level, stays for the tests that
 * run after it.
 */
package io.github.jalravan.timeclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.jalravan.timeclock.client.screen.BoxDataMenuScreen;
import io.github.jalravan.timeclock.common.item.TimeBoxArrowItem;
import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.data.timebox.TimeBoxManager;
import io.github.jalravan.timeclock.core.networking.ModPackets;
import io.github.jalravan.timeclock.core.networking.packets.ModeChangeC2SPacket;
import io.github.jalravan.timeclock.core.networking.packets.ShaderSetupS2CPacket;
import io.github.jalravan.timeclock.core.networking.packets.SoundManagerS2CPacket;
import io.github.jalravan.timeclock.core.platform.NetworkPlatform;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArrowScreenTest {
    /**
     * Static, because BeforeAll runs once for the whole class and needs the directory before any
     * test.
     */
    @TempDir
    static Path dir;
    static class_3218 level;
    static class_3222 dev;
    static class_1799 stack;
    static TimeBoxArrowItem item;
    static class_310 client;

    @BeforeAll
    static void start() {
        // Starts the game in the temporary directory and takes its method_30002 level. The first
        // player must hold a TimeBoxArrowItem, or the cast throws ClassCastException.
        level = Main.start(dir).method_30002();
        dev = level.method_18456().get(0);
        stack = dev.method_6047();
        item = (TimeBoxArrowItem) stack.method_7909();
        client = class_310.method_1551();
    }

    @Test
    void tooltipListsTheBoxData() {
        List<class_2561> lines = new ArrayList<>();
        item.method_7851(stack, level, lines, class_1836.field_41070);
        // Expects the color as a decimal int on the first line and the tick count of 100 on the
        // fourth, seven lines in all.
        assertEquals("Color: 16755200 \u2b1b", lines.get(0).getString());
        assertEquals("Ticks: 100", lines.get(3).getString());
        assertEquals(7, lines.size());
    }

    @Test
    void arrowMakesATimeBoxWhereItHits() {
        TimeBoxManager manager = TimeData.get(level).orElseThrow().getTimeBoxManager();
        class_1665 arrow = item.method_7702(level, stack, dev);
        // Gives the arrow a class_3965 at (20,64,20) directly, and checks that method_31481 is
        // then true and a box is stored under the arrow's id.
        arrow.method_7488(new class_3965(new class_243(20, 64, 20)));
        assertTrue(arrow.method_31481());
        assertTrue(manager.getTimeBoxes().containsKey(TimeClock.id(arrow.method_5667().toString())));
        class_1297 target = new class_1297(level);
        target.method_5814(-20, 64, -20);
        // A second arrow hits a new class_1297 placed at (-20,64,-20), which exercises the
        // entity-hit path.
        item.method_7702(level, stack, dev).method_7488(new class_3966(target));
        Main.handle("tick 3");
        // After three ticks the first box contains (22.4,66.4,22.4) but not 22.6 on x, so its
        // reach along x from the hit point is between 2.4 and 2.6.
        assertFalse(manager.isEmpty(new class_243(22.4, 66.4, 22.4)));
        assertTrue(manager.isEmpty(new class_243(22.6, 64, 20)));
        // The entity box contains a point 2.2 above the target offset by 0.4, but not the point
        // 2.3 straight above it.
        assertFalse(manager.isEmpty(new class_243(-20.4, 66.2, -20.4)));
        assertTrue(manager.isEmpty(new class_243(-20, 66.3, -20)));
    }

    @Test
    void editorScreenSavesValidBoxDataOnTheServerStack() {
        // Using the item with class_1268.field_5810 must open nothing. Using it with field_5808
        // opens BoxDataMenuScreen, whose children at index 3 and 6 are the tick field and the done
        // button.
        item.method_7836(client.field_1687, client.field_1724, class_1268.field_5810);
        assertNull(client.field_1755);
        item.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        class_437 screen = client.field_1755;
        assertInstanceOf(BoxDataMenuScreen.class, screen);
        class_342 tick = (class_342) screen.method_25396().get(3);
        class_4185 done = (class_4185) screen.method_25396().get(6);
        // A ten-digit tick sets field_2100 to 0xFF5555 and turns done's field_22763 off, and "42"
        // turns it back on.
        tick.method_1852("1234567890");
        assertEquals(0xFF5555, tick.field_2100);
        assertFalse(done.field_22763);
        tick.method_1852("42");
        assertTrue(done.field_22763);
        done.method_25306();
        assertNull(client.field_1755);
        // Pressing done must store 42 in the stack's BoxData tag, and BoxData.get must read that
        // same value back.
        assertEquals(42, stack.method_7969().method_10562("BoxData").method_10550("tick"));
        assertEquals(42, TimeBoxArrowItem.BoxData.get(dev.method_6047()).tick());
        item.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        ((class_4185) client.field_1755.method_25396().get(7)).method_25306();
        assertNull(client.field_1755);
    }

    @Test
    void packetsAreHandledOnTheOtherSide() {
        // Each assertion follows its send directly, so the handler's effect must already be
        // visible when the send returns.
        NetworkPlatform.sendToServer(new ModeChangeC2SPacket(ModPackets.MODE_CHANGE, TimeData.AbilityType.PAUSE));
        assertEquals("PAUSE", dev.method_6047().method_7969().method_10558("Mode"));
        NetworkPlatform.sendToClient(dev, new SoundManagerS2CPacket(ModPackets.SOUND_MANAGER, false));
        assertTrue(client.method_1483().paused);
        NetworkPlatform.sendToClient(dev, new SoundManagerS2CPacket(ModPackets.SOUND_MANAGER, true));
        assertFalse(client.method_1483().paused);
        // clientData is fetched once, so both shader packets must change this same object rather
        // than replace it.
        TimeData clientData = TimeData.get(client.field_1687).orElseThrow();
        NetworkPlatform.sendToClient(dev, new ShaderSetupS2CPacket(ModPackets.SHADER_SETUP, true));
        assertNotNull(clientData.getShaderHandler());
        NetworkPlatform.sendToClient(dev, new ShaderSetupS2CPacket(ModPackets.SHADER_SETUP, false));
        assertNull(clientData.getShaderHandler());
    }
}
