// Stand-in for Minecraft 1.20.1's net.minecraft.entity.LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.List;

public class class_1309 extends class_1297 {
    private final class_1799[] handItems = {class_1799.field_8037, class_1799.field_8037};

    public class_1309(class_1937 level) {
        super(level);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.handItems[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.handItems[hand.ordinal()] = stack;
    }

    public class_1799 method_6047() {
        return this.method_5998(class_1268.field_5808);
    }

    public Iterable<class_1799> method_5743() {
        return List.of(this.handItems);
    }
}
