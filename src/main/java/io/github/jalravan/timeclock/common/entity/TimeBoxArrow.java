/*
 * An arrow that carries BoxData and, when method_8608 is false, turns its impact into a TimeBox in
 * the level's TimeData. A block hit sizes the box with data.size() on all three axes around the
 * hit point. An entity hit scales the struck entity's box by data.multiplier(). Both paths end in
 * createTimeBox, which adds the box, syncs TimeData and then calls method_31472.
 */
package io.github.jalravan.timeclock.common.entity;

import io.github.jalravan.timeclock.TimeClock;
import io.github.jalravan.timeclock.common.item.TimeBoxArrowItem;
import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.data.timebox.TimeBox;

import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class TimeBoxArrow extends class_1667 {
    private final TimeBoxArrowItem.BoxData data;

    public TimeBoxArrow(class_1937 level, class_1309 shooter, TimeBoxArrowItem.BoxData data) {
        super(level, shooter);
        this.data = data;
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        super.method_24920(hitResult);
        if (!this.method_37908().method_8608()) {
            class_243 hitPos = hitResult.method_17784();
            this.createTimeBox(class_238.method_30048(hitPos, this.data.size(), this.data.size(), this.data.size()), hitPos);
        }
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        super.method_7454(hitResult);
        if (!this.method_37908().method_8608()) {
            class_238 box = hitResult.method_17782().method_5829();
            float multiplier = this.data.multiplier();
            // Each of the struck box's three values is multiplied, e.g. multiplier 2 turns 0.6
            // into 1.2. The hit point, not the box's method_1005, becomes where expansion starts.
            this.createTimeBox(class_238.method_30048(box.method_1005(), box.method_17939() * multiplier, box.method_17940() * multiplier, box.method_17941() * multiplier), hitResult.method_17784());
        }
    }

    private void createTimeBox(class_238 area, class_243 hitPos) {
        class_1937 level = this.method_37908();
        TimeData.get(level).ifPresent(timeData -> {
            // The id is built from this arrow's method_5667 string, so addTimeBox keeps only the
            // first box per arrow.
            TimeBox timeBox = new TimeBox(TimeClock.id(this.method_5667().toString()), area, this.data.color(), this.data.alpha(), this.data.speed(), hitPos);
            timeBox.setTick(this.data.tick());
            // Makes the box grow from hitPos by data.speed() on each tick until its countdown
            // ends, instead of appearing at full size.
            timeBox.setExpandAfterCreation(true);
            timeData.getTimeBoxManager().addTimeBox(timeBox);
            timeData.sync(level);
        });
        // Runs whether or not TimeData.get returned a value.
        this.method_31472();
    }
}
