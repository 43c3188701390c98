// Stand-in for Minecraft 1.20.1's net.minecraft.client.sound.SoundManager (intermediary class_1144).
package net.minecraft;

public class class_1144 {
    public boolean paused;

    public void method_4879() {
        this.paused = true;
    }

    public void method_4880() {
        this.paused = false;
    }
}
