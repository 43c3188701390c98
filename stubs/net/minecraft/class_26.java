// Stand-in for Minecraft 1.20.1's net.minecraft.world.PersistentStateManager (intermediary class_26).
package net.minecraft;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> field_134 = new HashMap<>();
    private final File field_17664;

    public class_26(File directory) {
        this.field_17664 = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        T state = (T) this.field_134.get(id);
        if (state == null) {
            File file = this.method_17922(id);
            state = file.exists() ? readFunction.apply(read(file)) : supplier.get();
            this.field_134.put(id, state);
        }
        return state;
    }

    public File method_17922(String id) {
        return new File(this.field_17664, id + ".dat");
    }

    public void method_125() {
        this.field_134.forEach((id, state) -> state.method_17919(this.method_17922(id)));
    }

    private static class_2487 read(File file) {
        // Reads a Java-serialized compound rather than compressed NBT, and a failure throws where
        // Minecraft logs it and creates a fresh state.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (class_2487) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
