package com.example.examplemod.network;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.CameraShake;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent.ComputeCameraAngles;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

class CShockPacketTest {
    @Test
    void shockPacketCrossesTheChannelAndShakesTheCameraForItsDuration() {
        FMLEnvironment.dist = Dist.CLIENT;
        PacketHandler.register();
        MinecraftForge.EVENT_BUS.register(CameraShake.class);
        ServerPlayer player = new ServerPlayer(new ServerLevel(new MinecraftServer()));
        CShockPacket sent = new CShockPacket(3, 1.5F);

        PacketHandler.sendToPlayer(sent, player);

        CShockPacket received = (CShockPacket) player.f_8906_.received.get(0);
        assertNotSame(sent, received);
        assertEquals(3, received.durationTicks);
        assertEquals(1.5F, received.force);
        for (int tick = 0; tick < 3; tick++) {
            ComputeCameraAngles angles = new ComputeCameraAngles(90, 10, 0);
            MinecraftForge.EVENT_BUS.post(angles);
            assertNotEquals(90, angles.getYaw());
            assertEquals(90, angles.getYaw(), 1.5F);
            assertEquals(10, angles.getPitch(), 1.5F);
            assertEquals(0, angles.getRoll(), 1.5F);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        ComputeCameraAngles still = new ComputeCameraAngles(90, 10, 0);
        MinecraftForge.EVENT_BUS.post(still);
        assertEquals(90, still.getYaw());
        assertEquals(10, still.getPitch());
        assertEquals(0, still.getRoll());
    }
}
