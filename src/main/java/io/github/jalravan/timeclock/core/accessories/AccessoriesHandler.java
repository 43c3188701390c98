/*
 * Returns true at the first stack in the entity's method_5743() list that matches the item, and
 * false when none match or the list is empty.
 */
package io.github.jalravan.timeclock.core.accessories;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class AccessoriesHandler {

    public static boolean hasAccessory(class_1309 entity, class_1792 item) {
        for (class_1799 stack : entity.method_5743()) {
            if (stack.method_31574(item)) return true;
        }
        return false;
    }
}
