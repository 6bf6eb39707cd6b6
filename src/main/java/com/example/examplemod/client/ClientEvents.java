package com.example.examplemod.client;

import com.aldarix.sonic.registry.ModParticles;
import java.util.Random;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side: the camera shake a CShockPacket starts (a new one replaces it) and the dust's particle provider.
 */
@Mod.EventBusSubscriber(modid = "supersonic", value = Dist.CLIENT)
public class ClientEvents {
    private static final Random RANDOM = new Random();
    private static int shakeTicksLeft;
    private static float shakeForce;

    public static void startShake(int durationTicks, float force) {
        shakeTicksLeft = durationTicks;
        shakeForce = force;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && shakeTicksLeft > 0) shakeTicksLeft--;
    }

    // Yaw, pitch and roll each move by a random amount of at most the force, in degrees.
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicksLeft <= 0) return;
        event.setYaw(event.getYaw() + shakeOffset());
        event.setPitch(event.getPitch() + shakeOffset());
        event.setRoll(event.getRoll() + shakeOffset());
    }

    private static float shakeOffset() {
        return (RANDOM.nextFloat() * 2 - 1) * shakeForce;
    }

    @Mod.EventBusSubscriber(modid = "supersonic", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        // Dust is drawn as the game's fragments of the block state it carries.
        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            event.registerSpecial(ModParticles.DYNAMIC_DUST.get(), new TerrainParticle.Provider());
        }
    }
}
