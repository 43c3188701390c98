// Stand-in for Minecraft 1.20.1's net.minecraft.entity.LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.List;

public class class_1309 extends class_1297 {
    private final class_1799[] handItems = {class_1799.field_8037, class_1799.field_8037};
    private final class_1799[] armorItems = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};

    public class_1309(class_1937 level) {
        super(level);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.handItems[hand == class_1268.field_5808 ? 0 : 1];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.handItems[hand == class_1268.field_5808 ? 0 : 1] = stack;
    }

    public class_1799 method_6047() {
        return this.method_5998(class_1268.field_5808);
    }

    @Override
    public Iterable<class_1799> method_5743() {
        return List.of(this.handItems[0], this.handItems[1], this.armorItems[0], this.armorItems[1], this.armorItems[2], this.armorItems[3]);
    }
}
