// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { this.server = server; server.level = this; }
    public List<ServerPlayer> m_6907_() { return players; }
    public MinecraftServer m_7654_() { return server; }
    /**
     * Reaches all players at any distance; Minecraft's reaches only those within 32 blocks.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        var packet = new ClientboundLevelParticlesPacket(particle, false, x, y, z, (float) xDist, (float) yDist, (float) zDist, (float) speed, count);
        players.forEach(player -> player.f_8906_.m_9829_(packet));
        return players.size();
    }
    /**
     * Has no hearing range, unlike Minecraft's, which scales 16 blocks by a volume over 1.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        var packet = new ClientboundSoundPacket(BuiltInRegistries.f_256894_.m_263177_(sound), source, x, y, z, volume, pitch, f_46441_.m_188505_());
        players.stream().filter(player -> player != except).forEach(player -> player.f_8906_.m_9829_(packet));
    }
}
