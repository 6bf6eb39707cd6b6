// Minecraft stand-in.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    /**
     * Only three of Minecraft's particle types exist here.
     */
    public static final SimpleParticleType f_123796_ = register("cloud"), f_123813_ = register("explosion"), f_235902_ = register("sonic_boom");

    private static SimpleParticleType register(String name) {
        return (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation("minecraft", name), new SimpleParticleType());
    }
}
