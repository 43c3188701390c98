// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.NbtCompound (intermediary class_2487).
package net.minecraft;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520, Serializable {
    private final Map<String, Object> field_11515 = new LinkedHashMap<>();

    public void method_10556(String key, boolean value) {
        this.field_11515.put(key, (byte) (value ? 1 : 0));
    }

    public boolean method_10577(String key) {
        return this.field_11515.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public void method_10569(String key, int value) {
        this.field_11515.put(key, value);
    }

    public int method_10550(String key) {
        return this.field_11515.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10548(String key, float value) {
        this.field_11515.put(key, value);
    }

    public float method_10583(String key) {
        return this.field_11515.get(key) instanceof Number n ? n.floatValue() : 0;
    }

    public void method_10549(String key, double value) {
        this.field_11515.put(key, value);
    }

    public double method_10574(String key) {
        return this.field_11515.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public void method_10582(String key, String value) {
        this.field_11515.put(key, value);
    }

    public String method_10558(String key) {
        return this.field_11515.get(key) instanceof String s ? s : "";
    }

    public void method_25927(String key, UUID value) {
        this.field_11515.put(key, value);
    }

    public UUID method_25926(String key) {
        return (UUID) this.field_11515.get(key);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) this.field_11515.put(key, element);
    }

    public class_2487 method_10562(String key) {
        return this.field_11515.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /**
     * The type argument is ignored, whereas Minecraft returns an empty list when the held element
     * type differs.
     */
    public class_2499 method_10554(String key, int type) {
        return this.field_11515.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public boolean method_10545(String key) {
        return this.field_11515.containsKey(key);
    }
}
