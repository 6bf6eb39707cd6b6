// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
    public ServerLevel level;
    private int tickCount;

    public int m_129921_() { return tickCount; }

    /**
     * Ticks no level, entity or block; only counters and player tick events.
     */
    public void tick() {
        tickCount++;
        level.gameTime++;
        for (ServerPlayer player : List.copyOf(level.m_6907_())) for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, player));
    }
}
