/*
 * A countdown with a type and an optional id. tick() lowers the count by one, and remove() turns
 * true once the count is zero or below, so a start of 3 needs three calls. The two-argument
 * constructor leaves id null.
 */
package io.github.jalravan.timeclock.core.data;

import net.minecraft.class_2960;

public class AbilityTick {
    private int tick;
    private final TimeData.AbilityType type;
    private final class_2960 id;

    public AbilityTick(int tick, TimeData.AbilityType type) {
        this(tick, type, null);
    }

    public AbilityTick(int tick, TimeData.AbilityType type, class_2960 id) {
        this.tick = tick;
        this.type = type;
        this.id = id;
    }

    public void tick() {
        this.tick--;
    }

    public boolean remove() {
        return this.tick <= 0;
    }

    public int getTick() {
        return this.tick;
    }

    public TimeData.AbilityType getType() {
        return this.type;
    }

    public class_2960 getId() {
        return this.id;
    }
}
