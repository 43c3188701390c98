/*
 * Defines an arrow item whose stack tag carries a BoxData compound. When an arrow entity is
 * created, the values are read from that tag into a TimeBoxArrow. The tooltip lists the six
 * values. Using the item in the main hand while method_8608() holds opens BoxDataMenuScreen for
 * editing. The nested BoxData record decodes the tag and falls back to EMPTY when the compound is
 * absent.
 */
package io.github.jalravan.timeclock.common.item;

import io.github.jalravan.timeclock.client.screen.BoxDataMenuScreen;
import io.github.jalravan.timeclock.common.entity.TimeBoxArrow;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

public class TimeBoxArrowItem extends class_1744 {

    public TimeBoxArrowItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1665 method_7702(class_1937 level, class_1799 stack, class_1309 shooter) {
        // The values are captured when the arrow is made, so later edits to the stack do not
        // change arrows already fired.
        TimeBoxArrow arrow = new TimeBoxArrow(level, shooter, BoxData.get(stack));
        arrow.method_7459(stack);
        return arrow;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltips, class_1836 isAdvanced) {
        super.method_7851(stack, level, tooltips, isAdvanced);
        BoxData data = BoxData.get(stack);

        // The colour is printed as a decimal int, so the default shows 16755200. The square that
        // follows is styled with that colour, with the top byte forced to FF so it is opaque.
        class_2561 colorBox = class_2561.method_43470(": " + data.color + " \u2b1b").method_27694(style -> style.method_36139(0xFF000000 | data.color));
        tooltips.add(class_2561.method_43471("gui.box_data.color").method_27692(class_124.field_1080).method_10852(colorBox));
        tooltips.add(class_2561.method_43471("gui.box_data.alpha").method_27693(": " + data.alpha).method_27692(class_124.field_1080));
        tooltips.add(class_2561.method_43471("gui.box_data.speed").method_27693(": " + data.speed).method_27692(class_124.field_1080));
        tooltips.add(class_2561.method_43471("gui.box_data.tick").method_27693(": " + data.tick).method_27692(class_124.field_1080));
        tooltips.add(class_2561.method_43471("gui.box_data.block_size").method_27693(": " + data.size).method_27692(class_124.field_1080));
        tooltips.add(class_2561.method_43471("gui.box_data.entity_size_multiplier").method_27693(": " + data.multiplier).method_27692(class_124.field_1080));
        tooltips.add(class_2561.method_43471("tooltip.timeclock.timebox_arrow"));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        // Only main-hand use (field_5808) with method_8608() true opens the editor and succeeds
        // with the held stack; every other case defers to super.
        if (level.method_8608() && usedHand == class_1268.field_5808) {
            class_310.method_1551().method_1507(new BoxDataMenuScreen(player.method_6047()));
            return class_1271.method_22427(player.method_5998(usedHand));
        }
        return super.method_7836(level, player, usedHand);
    }

    public record BoxData(int color, float alpha, double speed, int tick, float size, float multiplier) {
        /**
         * Also the editor screen's defaults.
         */
        public static final BoxData EMPTY = new BoxData(0xFFAA00, 0.3f, 1.0D, 100, 5f, 1.5f);

        public static BoxData get(class_1799 stack) {
            // All or nothing: when the compound exists, each of the six values is read from it
            // with no per-key fallback to EMPTY, so a missing key does not take EMPTY's value.
            if (stack.method_7985() && stack.method_7969().method_10545("BoxData")) {
                class_2487 tag = stack.method_7969().method_10562("BoxData");
                return new BoxData(
                        tag.method_10550("color"),
                        tag.method_10583("alpha"),
                        tag.method_10574("speed"),
                        tag.method_10550("tick"),
                        tag.method_10583("block_size"),
                        tag.method_10583("entity_size_multiplier")
                );
            }
            // A stack without the compound yields EMPTY, for example colour 0xFFAA00 and tick 100.
            return EMPTY;
        }
    }
}
