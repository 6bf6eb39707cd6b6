/*
 * Registers one particle type, dynamic_dust, in a deferred register for the mod's namespace; its
 * options carry a block state. register must hook this onto the mod bus before RegisterEvent is
 * posted, which ExampleMod's constructor does.
 */
package com.aldarix.sonic.registry;

import com.mojang.serialization.Codec;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ModSounds.MODID);

    public static final RegistryObject<ParticleType<BlockParticleOption>> DYNAMIC_DUST = PARTICLE_TYPES.register("dynamic_dust",
            () -> new ParticleType<BlockParticleOption>(false, BlockParticleOption.f_123624_) {
                // The codec is built for this type itself, so decoded options name dynamic_dust.
                public Codec<BlockParticleOption> m_7652_() {
                    return BlockParticleOption.m_123634_(this);
                }
            });

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
