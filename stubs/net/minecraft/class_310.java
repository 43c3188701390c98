// Stand-in for Minecraft 1.20.1's net.minecraft.client.MinecraftClient (intermediary class_310).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 field_1700;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_1144 field_1727 = new class_1144();
    private final MinecraftServer field_1766;

    public class_310(MinecraftServer server) {
        this.field_1766 = server;
        field_1700 = this;
    }

    public static class_310 method_1551() {
        return field_1700;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    public class_1144 method_1483() {
        return this.field_1727;
    }

    /**
     * Runs the task at once on the calling thread; Minecraft queues it for the client thread when
     * called elsewhere.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public MinecraftServer method_1576() {
        return this.field_1766;
    }
}
