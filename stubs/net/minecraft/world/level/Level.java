// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final RandomSource f_46441_ = RandomSource.create(0);
    public long gameTime;
    public final HashMap<BlockPos, Block> blocks = new HashMap<>();

    public boolean m_5776_() { return false; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(blocks.getOrDefault(pos, Block.AIR)); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    /**
     * The drop flag is ignored here, and the block is only removed from the map; Minecraft's
     * method sets air and drops items when the flag is set.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return blocks.remove(pos) != null; }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, source, volume, pitch);
    }
    public abstract void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);
}
