// Minecraft stand-in.
package net.minecraft.client.particle;

/**
 * Empty, unlike Minecraft's, which declares createParticle.
 */
public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {}
