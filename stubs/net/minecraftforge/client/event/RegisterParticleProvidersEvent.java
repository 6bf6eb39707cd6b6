// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.*;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /**
     * Only records the provider in this map, whereas Forge hands it to the particle engine.
     */
    public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }
}
