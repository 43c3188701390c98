/*
 * Keeps time boxes keyed by id in insertion order and answers position and entity queries against
 * each box's current area. tick() advances every box but removes none; boxes leave only through
 * removeTimeBox, removeTimeBoxIf or a reload. writeToTag stores the boxes as a list under
 * timeBoxes, and readFromTag replaces the whole map from such a list.
 */
package io.github.jalravan.timeclock.core.data.timebox;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

public class TimeBoxManager {
    private final Map<class_2960, TimeBox> timeBoxes = new LinkedHashMap<>();

    public Map<class_2960, TimeBox> getTimeBoxes() {
        // Returns the live map, so changes made through it skip addTimeBox's duplicate check.
        return this.timeBoxes;
    }

    public Collection<TimeBox> getAllTimeBoxes() {
        return this.timeBoxes.values();
    }

    public boolean addTimeBox(TimeBox timeBox) {
        // A duplicate id keeps the existing box and returns false instead of replacing it.
        return this.timeBoxes.putIfAbsent(timeBox.getId(), timeBox) == null;
    }

    public boolean updateTimeBox(class_2960 id, Consumer<TimeBox> update) {
        TimeBox timeBox = this.timeBoxes.get(id);
        // An unknown id returns false without calling update. The box is changed in place, and
        // nothing here syncs the change.
        if (timeBox == null) return false;
        update.accept(timeBox);
        return true;
    }

    public boolean removeTimeBox(class_2960 id) {
        return this.timeBoxes.remove(id) != null;
    }

    public boolean removeTimeBoxIf(Predicate<TimeBox> filter) {
        return this.timeBoxes.values().removeIf(filter);
    }

    public boolean isEmpty() {
        return this.timeBoxes.isEmpty();
    }

    public boolean isEmpty(class_243 pos) {
        // Counts inactive boxes too, unlike isInTimeBox.
        return this.getTimeBoxAtPosition(pos) == null;
    }

    public TimeBox getTimeBoxAtPosition(class_243 pos) {
        // Iterates in insertion order, so where boxes overlap, the earliest-added box whose
        // current area contains pos wins; returns null when none does.
        return this.timeBoxes.values().stream().filter(timeBox -> timeBox.getCurrentArea().method_1006(pos)).findFirst().orElse(null);
    }

    public boolean isInTimeBox(class_1297 entity) {
        class_243 pos = entity.method_19538();
        // Tests the entity's method_19538 position and counts only boxes whose active flag is set.
        return this.timeBoxes.values().stream().anyMatch(timeBox -> timeBox.isActive() && timeBox.getCurrentArea().method_1006(pos));
    }

    public void tick() {
        this.timeBoxes.values().forEach(TimeBox::tick);
    }

    public class_2487 writeToTag() {
        class_2487 tag = new class_2487();
        class_2499 list = new class_2499();
        this.timeBoxes.values().forEach(timeBox -> list.add(timeBox.writeToTag()));
        tag.method_10566("timeBoxes", list);
        return tag;
    }

    public void readFromTag(class_2487 tag) {
        // Clearing first drops boxes absent from the tag. Type 10 selects compound entries, and a
        // repeated id keeps the later box.
        this.timeBoxes.clear();
        class_2499 list = tag.method_10554("timeBoxes", 10);
        for (int i = 0; i < list.size(); i++) {
            TimeBox timeBox = TimeBox.readFromTag(list.method_10602(i));
            this.timeBoxes.put(timeBox.getId(), timeBox);
        }
    }
}
