// Stand-in for Minecraft 1.20.1's net.minecraft.client.world.ClientWorld (intermediary class_638).
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    @Override
    public List<class_1657> method_18456() {
        return this.entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    }
}
