/*
 * Tests drive an Example World tick by tick and check its log, the registries and the jet's
 * persistent data. fly sets a speed and ticks without resetting the position, so calls chain.
 * lines picks the log lines that contain a text. Example.load runs once for the whole class, and
 * ClientEvents keeps its shake in static fields, so the shake carries over between tests.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.aldarix.sonic.registry.*;
import com.example.examplemod.network.*;
import java.util.List;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.*;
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
            if (field.get(null) instanceof RegistryObject<?> sound) {
                sounds++;
                assertEquals("supersonic:" + field.getName().toLowerCase(), BuiltInRegistries.f_256894_.m_7854_((SoundEvent) sound.get()).get().location() + "");
            }
        }
        // Eight sound fields, each registered under supersonic and its field name in lower case.
        assertEquals(8, sounds);
        assertEquals("supersonic:dynamic_dust", BuiltInRegistries.PARTICLE_TYPE.m_7854_(ModParticles.DYNAMIC_DUST.get()).get().location() + "");
        assertInstanceOf(TerrainParticle.Provider.class, Example.load().providers.get(ModParticles.DYNAMIC_DUST.get()));
    }

    @Test
    void shockPacketCrossesTheChannelAndShakesTheCameraForItsDuration() {
        World world = new World(0);
        // With 5 ticks set, each tick's end phase counts down before the angles are computed.
        // Ticks 1 to 4 shake with 4, 3, 2 and 1 left, and tick 5 finds 0, giving 4 camera lines.
        PacketHandler.sendToPlayer(new CShockPacket(5, 1.5F), world.pilot);
        for (int tick = 1; tick <= 5; tick++) {
            var angles = world.tick();
            float force = tick < 5 ? 1.5F : 0;
            assertTrue(Math.abs(angles.getYaw()) <= force && Math.abs(angles.getPitch()) <= force && Math.abs(angles.getRoll()) <= force);
        }
        assertEquals("1 pilot: shock 5 1.5", world.log.get(0));
        assertEquals(4, lines(world, "camera").size());
    }

    @Test
    void flybyIsHeardAheadInItsBandOncePerCooldown() {
        World world = fly(new World(0, 505, -505, 300), 1, 65);
        // At 65 the jet reaches z 3.75, and only the bystander 505 ahead hears a flyby, at volume
        // 45.
        assertTrue(world.log.get(0).matches("1 bystander 505.0: supersonic:subsonic_flyby_[12] 45 at 0.5 11.0 3.8"));
        world.jet.setPos(new Vec3(0.5, 11, 0.5));
        // Put back at z 0.5, the same flight logs nothing new on the second tick.
        assertEquals(1, fly(world, 1, 65).log.size());
        assertEquals(List.of(), fly(new World(0, 150), 1, 19).log);
        world = fly(new World(0, 230), 1, 80);
        world.jet.setPos(new Vec3(0.5, 11, 0.5));
        // At 80 the flyby becomes gripen_flyby at volume 100, logged at tick one and not on the
        // second pass.
        assertEquals(List.of("1 bystander 230.0: supersonic:gripen_flyby 100 at 0.5 11.0 4.5"), lines(fly(world, 1, 80), "flyby"));
    }

    @Test
    void dustTrailOnEvenTicksFromEachBlockBelow() {
        World world = new World(0, 3000);
        world.level.blocks.put(new BlockPos(0, 5, 8), new Block("dirt"));
        // After two ticks at 80 the jet is over z 8, above dirt at y 5 and the stone floor. Both
        // players, the far bystander too, get 30 of each, and tick one gives none.
        assertEquals(List.of("2 pilot: supersonic:dynamic_dust dirt count 30", "2 pilot: supersonic:dynamic_dust stone count 30",
                "2 bystander 3000.0: supersonic:dynamic_dust dirt count 30", "2 bystander 3000.0: supersonic:dynamic_dust stone count 30"),
                lines(fly(world, 2, 80), "dynamic_dust"));
    }

    @Test
    void boomOnCrossingTheSpeedOfSoundBreaksGlassNearItAndRearmsBelow63AfterItsCooldown() {
        World world = new World(0);
        world.level.blocks.put(new BlockPos(0, 9, 4), new Block("dirt"));
        world.level.blocks.put(new BlockPos(0, 11, 29), new GlassBlock("glass"));
        // Tick one at 80 puts the jet over the dirt at z 4, and its dust there counts 60, not 30.
        assertTrue(fly(world, 1, 80).log.contains("1 pilot: supersonic:dynamic_dust dirt count 60"));
        assertTrue(world.jet.getPersistentData().m_128471_("is_supersonic"));
        assertEquals(24001, world.jet.getPersistentData().m_128454_("last_sonic_boom"));
        // Five break sounds reach the pilot, yet the stone at (1, 12, 10) and the glass at z 29
        // remain.
        assertEquals(5, lines(world, "pilot: minecraft:block.glass.break").size());
        assertFalse(world.level.m_46859_(new BlockPos(1, 12, 10)) || world.level.m_46859_(new BlockPos(0, 11, 29)));
        // Ticks 2 to 45 run at 80, then 62, 80, 62 and 80 for ticks 46 to 49. Slowing at 46 rearms
        // the boom for 47, while 49 comes too soon after it.
        fly(fly(fly(fly(fly(world, 44, 80), 1, 62), 1, 80), 1, 62), 1, 80);
        assertEquals(List.of("1 pilot: minecraft:sonic_boom count 1", "47 pilot: minecraft:sonic_boom count 1"), lines(world, "pilot: minecraft:sonic_boom"));
    }

    @Test
    void boomIsHeardAtOnceByRidersAndLateByBystandersWithShockRingingAndNauseaWithin200() {
        World world = new World(0, 104, 304, 804, 2504, 104);
        var rider = new ServerPlayer(world.level);
        rider.startRiding(world.jet);
        world.names.put(rider, "rider");
        // A zero-length shake clears any shake left in the static client state by earlier tests.
        PacketHandler.sendToPlayer(new CShockPacket(0, 0), world.pilot);
        // Key order is pilot, the five bystanders as listed, then rider, so index 5 is the second
        // bystander at 104, removed after tick one.
        List.copyOf(fly(world, 1, 80).names.keySet()).get(5).disconnect();
        // Riders hear the boom at tick one. Bystanders at 104, 304 and 804 hear it at ticks 6, 18
        // and 48, and the one at 2504 not within 51 ticks.
        assertEquals(List.of("1 pilot: supersonic:sonic_boom 100 at 0.5 11.0 4.5", "1 rider: supersonic:sonic_boom 100 at 0.5 11.0 4.5",
                "6 bystander 104.0: supersonic:sonic_boom_close 32 at 0.5 11.0 4.5", "18 bystander 304.0: supersonic:sonic_boom_medium 32 at 0.5 11.0 204.5",
                "48 bystander 804.0: supersonic:sonic_boom_far 64 at 0.5 11.0 704.5"), lines(fly(world, 50, 80), "supersonic:sonic_boom"));
        // The shake that starts at tick 6 lasts through tick 51: 46 ticks.
        assertEquals(46, lines(world, "camera").size());
        assertTrue(world.log.containsAll(List.of("6 bystander 104.0: shock 160 0.9",
                "46 bystander 104.0: supersonic:ear_ringing 1 at 0.5 11.0 104.5", "46 bystander 104.0: nausea 100")));
    }
}
