// Minecraft stand-in.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
    public static final ParticleOptions.Deserializer<BlockParticleOption> f_123624_ = new ParticleOptions.Deserializer<>() {};

    /**
     * An empty codec that encodes nothing, unlike Minecraft's.
     */
    public static Codec<BlockParticleOption> m_123634_(ParticleType<BlockParticleOption> type) { return new Codec<>() {}; }
}
