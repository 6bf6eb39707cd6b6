package com.example.examplemod.client;

import java.util.Random;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client side of a CShockPacket: the camera shakes until its ticks run out.
 */
@Mod.EventBusSubscriber(modid = "supersonic", value = Dist.CLIENT)
public class CameraShake {
    private static final Random RANDOM = new Random();
    private static int ticksLeft;
    private static float force;

    /**
     * A new shake replaces the running one.
     */
    public static void start(int durationTicks, float shakeForce) {
        ticksLeft = durationTicks;
        force = shakeForce;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && ticksLeft > 0) ticksLeft--;
    }

    /**
     * Moves yaw, pitch and roll each by a random amount of at most the force, in degrees.
     */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (ticksLeft <= 0) return;
        event.setYaw(event.getYaw() + offset());
        event.setPitch(event.getPitch() + offset());
        event.setRoll(event.getRoll() + offset());
    }

    private static float offset() {
        return (RANDOM.nextFloat() * 2 - 1) * force;
    }
}
