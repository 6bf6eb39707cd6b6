package com.example.examplemod.network;

import com.example.examplemod.client.CameraShake;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to a player near a sonic boom: their camera shakes for durationTicks with the given force.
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
        // Only a client has a camera; a dedicated server never loads CameraShake.
        ctx.get().enqueueWork(() -> {
            if (FMLEnvironment.dist == Dist.CLIENT) CameraShake.start(durationTicks, force);
        });
        ctx.get().setPacketHandled(true);
    }
}
