/*
 * Converts two kinds of collection to and from a list stored under a key in a parent tag:
 * UUID-to-name maps and AbilityTick lists. Each reader clears its target before filling it, so the
 * result mirrors only the stored list.
 */
package io.github.jalravan.timeclock.core.helper;

import io.github.jalravan.timeclock.core.data.AbilityTick;
import io.github.jalravan.timeclock.core.data.TimeData;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

public class TagHelper {

    public static void writeUUIDMapToTag(Map<UUID, String> map, class_2487 tag, String key) {
        class_2499 list = new class_2499();
        map.forEach((uuid, name) -> {
            class_2487 entry = new class_2487();
            // Each pair becomes one compound with uuid and name keys, which readUUIDMapFromTag
            // reads back.
            entry.method_25927("uuid", uuid);
            entry.method_10582("name", name);
            list.add(entry);
        });
        tag.method_10566(key, list);
    }

    public static void readUUIDMapFromTag(Map<UUID, String> map, class_2487 tag, String key) {
        map.clear();
        // Type 10 selects compound entries, the kind the writer stores.
        class_2499 list = tag.method_10554(key, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            map.put(entry.method_25926("uuid"), entry.method_10558("name"));
        }
    }

    public static void writeListTickToTag(List<AbilityTick> ticks, class_2487 tag, String key) {
        class_2499 list = new class_2499();
        for (AbilityTick tick : ticks) {
            class_2487 entry = new class_2487();
            entry.method_10569("tick", tick.getTick());
            entry.method_10582("type", tick.getType().name());
            // A tick built without an id stores no id key, and the reader turns that back into
            // null.
            if (tick.getId() != null) {
                entry.method_10582("id", tick.getId().toString());
            }
            list.add(entry);
        }
        tag.method_10566(key, list);
    }

    public static void readTickFromTag(List<AbilityTick> ticks, class_2487 tag, String key) {
        ticks.clear();
        class_2499 list = tag.method_10554(key, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2960 id = entry.method_10545("id") ? new class_2960(entry.method_10558("id")) : null;
            // The type is stored by enum name, so a name that AbilityType lacks makes valueOf
            // throw IllegalArgumentException.
            ticks.add(new AbilityTick(entry.method_10550("tick"), TimeData.AbilityType.valueOf(entry.method_10558("type")), id));
        }
    }
}
