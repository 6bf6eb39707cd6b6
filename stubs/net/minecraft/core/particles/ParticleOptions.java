// Minecraft stand-in.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> type();

    interface Deserializer<T extends ParticleOptions> {}
}
