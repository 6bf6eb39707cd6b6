// Minecraft stand-in.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * Takes no overrideLimiter flag, unlike Minecraft's constructor.
     */
    public SimpleParticleType() { super(false, new Deserializer<>() {}); }
    public Codec<SimpleParticleType> m_7652_() { return new Codec<>() {}; }
    public ParticleType<?> type() { return this; }
}
