/*
 * Tracks a box-shaped region that has a countdown and an expansion value which animates its
 * visible area. tick() drives both: a positive tick counts down, expansion grows toward full size
 * while tick is nonzero and expandAfterCreation is set, and once tick is zero expansion shrinks on
 * each call. getCurrentArea turns the expansion into a box, and remove() reports when the
 * countdown and any removal animation are finished. writeToTag and readFromTag round-trip every
 * field under fixed keys.
 */
package io.github.jalravan.timeclock.core.data.timebox;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public class TimeBox {
    private final class_2960 id;
    private final class_238 area;
    private final class_243 startCenter;
    private int color;
    private float alpha;
    private double changeSpeed;
    /**
     * -1 lies outside the countdown in tick(), so a box never given setTick never shrinks and
     * remove() never reports it.
     */
    private int tick = -1;
    /**
     * Only TimeBoxManager.isInTimeBox looks at this flag; its position lookup ignores it.
     */
    private boolean active = true;
    private boolean expandAfterCreation;
    private boolean removeAnimation;
    /**
     * Growth from startCenter, which tick() clamps between 0 and getFullExpansion().
     */
    private double expansion;

    public TimeBox(class_2960 id, class_238 area, int color, float alpha, double changeSpeed) {
        // Without a start point, area.method_1005() becomes startCenter.
        this(id, area, color, alpha, changeSpeed, area.method_1005());
    }

    public TimeBox(class_2960 id, class_238 area, int color, float alpha, double changeSpeed, class_243 startCenter) {
        this.id = id;
        this.area = area;
        this.color = color;
        this.alpha = alpha;
        this.changeSpeed = changeSpeed;
        this.startCenter = startCenter;
    }

    /**
     * Example: area (0,0,0)-(4,4,4), startCenter (2,2,2), changeSpeed 0.5, tick 3 and
     * expandAfterCreation set give expansion 0.5 and then 1.0. On the third call tick reaches zero
     * and the shrink branch runs in the same call, leaving 0.5, and the fourth call leaves 0.
     */
    public void tick() {
        if (this.tick > 0) {
            this.tick--;
            // A box without expandAfterCreation showed its whole area until now, so expansion
            // jumps to the full value and the shrink starts from the complete area rather than
            // from zero.
            if (this.tick == 0 && !this.expandAfterCreation) {
                this.expansion = this.getFullExpansion();
            }
        }
        if (this.tick == 0) {
            this.expansion = Math.max(0, this.expansion - this.changeSpeed);
        } else if (this.expandAfterCreation) {
            this.expansion = Math.min(this.getFullExpansion(), this.expansion + this.changeSpeed);
        }
    }

    /**
     * With removeAnimation off, a box is removable as soon as tick reaches zero. With it on, this
     * waits until the shrink brings expansion to 0. A tick of -1 never qualifies.
     */
    public boolean remove() {
        return this.tick == 0 && (!this.removeAnimation || this.expansion <= 0);
    }

    public class_238 getCurrentArea() {
        // A box that never expands shows its stored area unchanged until the countdown ends.
        // Otherwise a zero-size box at startCenter is grown by expansion through method_1014 and
        // passed with area to method_999.
        if (!this.expandAfterCreation && this.tick != 0) {
            return this.area;
        }
        return new class_238(this.startCenter, this.startCenter).method_1014(this.expansion).method_999(this.area);
    }

    /**
     * The largest distance from startCenter to any face of area, with fields paired as
     * writeToTag's minX/maxX keys show. Example: x from 0 to 10 with startX 3 gives max(3, 7) = 7
     * on that axis.
     */
    private double getFullExpansion() {
        double x = Math.max(this.startCenter.field_1352 - this.area.field_1323, this.area.field_1320 - this.startCenter.field_1352);
        double y = Math.max(this.startCenter.field_1351 - this.area.field_1322, this.area.field_1325 - this.startCenter.field_1351);
        double z = Math.max(this.startCenter.field_1350 - this.area.field_1321, this.area.field_1324 - this.startCenter.field_1350);
        return Math.max(x, Math.max(y, z));
    }

    public class_2960 getId() {
        return this.id;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setChangeSpeed(double changeSpeed) {
        this.changeSpeed = changeSpeed;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpandAfterCreation(boolean expandAfterCreation) {
        this.expandAfterCreation = expandAfterCreation;
    }

    public void setRemoveAnimation(boolean removeAnimation) {
        this.removeAnimation = removeAnimation;
    }

    public class_2487 writeToTag() {
        class_2487 tag = new class_2487();
        tag.method_10582("id", this.id.toString());
        tag.method_10549("minX", this.area.field_1323);
        tag.method_10549("minY", this.area.field_1322);
        tag.method_10549("minZ", this.area.field_1321);
        tag.method_10549("maxX", this.area.field_1320);
        tag.method_10549("maxY", this.area.field_1325);
        tag.method_10549("maxZ", this.area.field_1324);
        tag.method_10549("startX", this.startCenter.field_1352);
        tag.method_10549("startY", this.startCenter.field_1351);
        tag.method_10549("startZ", this.startCenter.field_1350);
        tag.method_10569("color", this.color);
        tag.method_10548("alpha", this.alpha);
        tag.method_10549("changeSpeed", this.changeSpeed);
        tag.method_10569("tick", this.tick);
        tag.method_10556("active", this.active);
        tag.method_10556("expandAfterCreation", this.expandAfterCreation);
        tag.method_10556("removeAnimation", this.removeAnimation);
        tag.method_10549("expansion", this.expansion);
        return tag;
    }

    public static TimeBox readFromTag(class_2487 tag) {
        TimeBox box = new TimeBox(new class_2960(tag.method_10558("id")),
                new class_238(tag.method_10574("minX"), tag.method_10574("minY"), tag.method_10574("minZ"),
                        tag.method_10574("maxX"), tag.method_10574("maxY"), tag.method_10574("maxZ")),
                tag.method_10550("color"), tag.method_10583("alpha"), tag.method_10574("changeSpeed"),
                new class_243(tag.method_10574("startX"), tag.method_10574("startY"), tag.method_10574("startZ")));
        // Fields the constructor does not take, including expansion partway through an animation,
        // are set directly, so a loaded box resumes where it stopped.
        box.tick = tag.method_10550("tick");
        box.active = tag.method_10577("active");
        box.expandAfterCreation = tag.method_10577("expandAfterCreation");
        box.removeAnimation = tag.method_10577("removeAnimation");
        box.expansion = tag.method_10574("expansion");
        return box;
    }
}
