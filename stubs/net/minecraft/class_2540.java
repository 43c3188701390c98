// Stand-in for Minecraft 1.20.1's net.minecraft.network.PacketByteBuf (intermediary class_2540).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2540 {
    /**
     * Objects are queued, not encoded as bytes; reading a mismatched type throws
     * ClassCastException.
     */
    private final List<Object> values = new ArrayList<>();
    private int readIndex;

    private class_2540 write(Object value) {
        this.values.add(value);
        return this;
    }

    private Object read() {
        return this.values.get(this.readIndex++);
    }

    public class_2540 writeBoolean(boolean value) {
        return this.write(value);
    }

    public boolean readBoolean() {
        return (Boolean) this.read();
    }

    public class_2540 method_10794(class_2487 compound) {
        return this.write(compound);
    }

    public class_2487 method_10798() {
        return (class_2487) this.read();
    }

    public class_2540 method_10812(class_2960 id) {
        return this.write(id);
    }

    public class_2960 method_10810() {
        return (class_2960) this.read();
    }

    public class_2540 method_10817(Enum<?> instance) {
        return this.write(instance);
    }

    public <T extends Enum<T>> T method_10818(Class<T> enumClass) {
        return enumClass.cast(this.read());
    }
}
