// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;

/**
 * Holds only the sound and particle registries.
 */
public class BuiltInRegistries {
    public static final Registry<SoundEvent> f_256894_ = new MappedRegistry<>();
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>();
}
