// Stand-in for Minecraft 1.20.1's net.minecraft.world.World (intermediary class_1937).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return this.field_9236;
    }

    public boolean method_8649(class_1297 entity) {
        return this.entities.add(entity);
    }
}
