// Stand-in for Minecraft 1.20.1's net.minecraft.world.PersistentState (intermediary class_18).
package net.minecraft;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt);

    public boolean method_79() {
        // Fixed false, so nothing saves; Minecraft returns the flag markDirty sets.
        return false;
    }

    public void method_17919(File file) {
        if (!this.method_79()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(this.method_75(new class_2487()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
