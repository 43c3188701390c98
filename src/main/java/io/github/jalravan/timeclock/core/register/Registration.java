/*
 * Creates two items when register() runs: a TimeBoxArrowItem and a plain item whose settings use
 * method_7889(1). Both are stored in static fields under ids in the mod namespace.
 */
package io.github.jalravan.timeclock.core.register;

import io.github.jalravan.timeclock.TimeClock;
import io.github.jalravan.timeclock.common.item.TimeBoxArrowItem;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class Registration {
    private static class_1792 timeBoxArrow;
    private static class_1792 timeAnchorAmulet;

    /**
     * The suppliers read the fields on each call, so they return null until register() has run.
     */
    public static final Supplier<class_1792> TIME_BOX_ARROW = () -> timeBoxArrow;
    public static final Supplier<class_1792> TIME_ANCHOR_AMULET = () -> timeAnchorAmulet;

    public static void register() {
        timeBoxArrow = class_2378.method_10230(class_7923.field_41178, TimeClock.id("time_box_arrow"), new TimeBoxArrowItem(new class_1792.class_1793()));
        timeAnchorAmulet = class_2378.method_10230(class_7923.field_41178, TimeClock.id("time_anchor_amulet"), new class_1792(new class_1792.class_1793().method_7889(1)));
    }
}
