/*
 * Sets up the mod's single network channel and registers the shock message, giving server code a
 * helper to send a message to one player.
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server must both report version "1" to connect, so changing PROTOCOL_VERSION
     * breaks compatibility with older builds.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("supersonic", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * This must run before any send. IDs are handed out in call order, so new messages should be
     * added after the existing one.
     */
    public static void register() {
        int id = 0;
        INSTANCE.registerMessage(id++, CShockPacket.class, CShockPacket::encode, CShockPacket::new, CShockPacket::handle);
    }

    // Helper method to easily send packets from the server
    public static void sendToPlayer(Object msg, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
