// Minecraft stand-in.
package net.minecraft.client.particle;

public class TerrainParticle {
    /**
     * Creates nothing; Minecraft's provider creates terrain particles.
     */
    public static class Provider implements ParticleProvider<net.minecraft.core.particles.BlockParticleOption> {}
}
