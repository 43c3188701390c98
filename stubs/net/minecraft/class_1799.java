// Stand-in for Minecraft 1.20.1's net.minecraft.item.ItemStack (intermediary class_1799).
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 field_8038;
    private class_2487 field_8040;

    public class_1799(class_1935 item) {
        this.field_8038 = item == null ? null : item.method_8389();
    }

    public class_1792 method_7909() {
        // Gives null for the empty stack, unlike Minecraft, which returns the air item.
        return this.field_8038;
    }

    public boolean method_31574(class_1792 item) {
        return this.field_8038 == item;
    }

    public boolean method_7985() {
        return this.field_8040 != null;
    }

    public class_2487 method_7969() {
        return this.field_8040;
    }

    public class_2487 method_7948() {
        if (this.field_8040 == null) {
            this.field_8040 = new class_2487();
        }
        return this.field_8040;
    }
}
