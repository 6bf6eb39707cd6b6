// Minecraft stand-in.
package net.minecraft.server;

public record TickTask(int tick, Runnable task) implements Runnable {
    public void run() { task.run(); }
}
