package com.example.examplemod.network;

import com.example.examplemod.client.ClientEvents;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shakes the camera of a player near a sonic boom.
 */
public class CShockPacket {
    public final int durationTicks;
    public final float force;

    public CShockPacket(int durationTicks, float force) {
        this.durationTicks = durationTicks;
        this.force = force;
    }

    public CShockPacket(FriendlyByteBuf buf) {
        this(buf.readInt(), buf.readFloat());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(durationTicks);
        buf.writeFloat(force);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Only a client has a camera; a dedicated server never loads ClientEvents.
        ctx.get().enqueueWork(() -> {
            if (FMLEnvironment.dist == Dist.CLIENT) ClientEvents.startShake(durationTicks, force);
        });
        ctx.get().setPacketHandled(true);
    }
}
