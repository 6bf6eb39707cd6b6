// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    private boolean disconnected;

    /**
     * Joins the level's player list when built; Minecraft adds players only as they enter.
     */
    public ServerPlayer(ServerLevel level) { super(level); level.m_6907_().add(this); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public boolean m_9232_() { return disconnected; }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        f_8906_.m_9829_(new ClientboundSoundPacket(BuiltInRegistries.f_256894_.m_263177_(sound), source, m_20185_(), m_20186_(), m_20189_(), volume, pitch, m_217043_().m_188505_()));
    }

    public void disconnect() { disconnected = m_284548_().m_6907_().remove(this); }
}
