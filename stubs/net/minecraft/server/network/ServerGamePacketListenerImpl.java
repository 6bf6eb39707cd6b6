// Minecraft stand-in.
package net.minecraft.server.network;

import java.util.ArrayList;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final ArrayList<Object> received = new ArrayList<>();

    /**
     * Stores packets instead of sending them.
     */
    public void m_9829_(Packet<?> packet) { received.add(packet); }
}
