package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.aldarix.sonic.registry.*;
import com.example.examplemod.network.*;
import java.util.List;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import supersonic.example.Example;
import supersonic.example.Example.World;

/**
 * The mod is loaded as the example loads it. The jet starts at z 0.5, a bystander at distance d at z 0.5 + d.
 */
class SupersonicTest {
    static World fly(World world, int ticks, double speed) {
        world.jet.setDeltaMovement(new Vec3(0, 0, speed / 20));
        for (int tick = 0; tick < ticks; tick++) world.tick();
        return world;
    }

    static List<String> lines(World world, String text) {
        return world.log.stream().filter(line -> line.contains(text)).toList();
    }

    @Test
    void loadingRegistersTheSoundsAndTheDustWithItsClientProvider() throws Exception {
        int sounds = 0;
        for (var field : ModSounds.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> sound && ++sounds > 0) {
                assertEquals("supersonic:" + field.getName().toLowerCase(), BuiltInRegistries.f_256894_.m_7854_((SoundEvent) sound.get()).get().location() + "");
            }
        }
        assertEquals(8, sounds);
        assertEquals("supersonic:dynamic_dust", BuiltInRegistries.PARTICLE_TYPE.m_7854_(ModParticles.DYNAMIC_DUST.get()).get().location() + "");
        assertInstanceOf(TerrainParticle.Provider.class, Example.load().providers.get(ModParticles.DYNAMIC_DUST.get()));
    }

    @Test
    void shockPacketCrossesTheChannelAndShakesTheCameraForItsDuration() {
        World world = new World(0);
        PacketHandler.sendToPlayer(new CShockPacket(5, 1.5F), world.pilot);
        for (int tick = 1; tick <= 5; tick++) {
            var angles = world.tick();
            float force = tick < 5 ? 1.5F : 0;
            assertTrue(Math.abs(angles.getYaw()) <= force && Math.abs(angles.getPitch()) <= force && Math.abs(angles.getRoll()) <= force);
        }
        assertEquals("1 pilot: shock 5 1.5", world.log.get(0));
        assertEquals(4, lines(world, "camera").size());
    }
}
