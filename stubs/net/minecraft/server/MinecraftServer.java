// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
    public ServerLevel level;
    public final List<Runnable> tasks = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }
    public void m_6937_(Runnable task) { tasks.add(task); }

    public void tick() {
        tickCount++;
        level.gameTime++;
        for (ServerPlayer player : List.copyOf(level.m_6907_())) for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, player));
        List<Runnable> due = new ArrayList<>();
        tasks.removeIf(task -> (!(task instanceof TickTask t) || t.tick() <= tickCount) && due.add(task));
        due.forEach(Runnable::run);
    }
}
