/*
 * Loads the mod once and drives it tick by tick. load sets the dist to client and constructs the
 * mod. It then registers each listed subscriber class on the mod bus or the Forge bus, as its
 * annotation names, and posts the registry and particle-provider events. World builds a level
 * around a moving jet. Each tick it moves the jet, ticks server and client, posts a camera event
 * and turns what each player received into log lines. main ticks until the jet is past the
 * farthest bystander and 160 ticks have run, then prints the log and each first-placed block whose
 * position m_46859_ now holds for.
 */
package supersonic.example;

import com.example.examplemod.*;
import com.example.examplemod.client.*;
import com.example.examplemod.network.CShockPacket;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part: loads the mod as Forge does in a single-player game, builds a small world and runs it.
 * Arguments: the jet's speed in blocks per second, then bystander distances along its path (negative: behind).
 */
public class Example {
    private static RegisterParticleProvidersEvent particleProviders;

    // Loads the mod once; returns the client's particle providers.
    public static RegisterParticleProvidersEvent load() {
        // Later calls, one per World, return the cached event instead of constructing and
        // registering the mod again.
        if (particleProviders != null) return particleProviders;
        // Set before the subscriber check, so client-only classes pass it and CShockPacket.handle
        // starts the shake.
        FMLEnvironment.dist = Dist.CLIENT;
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Its constructor hooks the deferred registers onto the mod bus; it must run before
        // RegisterEvent is posted, or nothing would be registered.
        new ExampleMod();
        for (Class<?> c : List.of(SonicEvents.class, ClientEvents.class, ClientEvents.ModBusEvents.class)) {
            var subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A class whose dist list lacks the client is skipped; ClientEvents names no bus, so
            // Forge's default game bus takes it.
            if (List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modBus.post(new RegisterEvent());
        // Posted after registration, so the dust type exists when ModBusEvents looks it up.
        modBus.post(particleProviders = new RegisterParticleProvidersEvent());
        return particleProviders;
    }

    // Loads the mod, then: a pilot on a jet 10 blocks above a stone floor, glass near the start, a bystander per distance along the jet's path.
    public static class World {
        public final MinecraftServer server = new MinecraftServer();
        public final ServerLevel level = new ServerLevel(server);
        public final Entity jet = new Entity(level, 2);
        public final ServerPlayer pilot = new ServerPlayer(level);
        public final Map<ServerPlayer, String> names = new LinkedHashMap<>(Map.of(pilot, "pilot"));
        /**
         * Each line holds the tick, the name, a colon and a description, plus a suffix such as x3
         * when the same line came three times that tick.
         */
        public final List<String> log = new ArrayList<>();

        public World(double speed, double... distances) {
            load();
            // Game time rises by one per server tick, so the first tick runs at 24001.
            level.gameTime = 24000;
            for (int z = 0; z < 4000; z++) level.blocks.put(new BlockPos(0, 0, z), new Block("stone"));
            Block[] near = {new GlassBlock("glass"), new StainedGlassBlock("stained_glass"), new IronBarsBlock("glass_pane"),
                    new StainedGlassPaneBlock("stained_glass_pane"), new IronBarsBlock("iron_bars"), new Block("stone")};
            // Puts the six blocks at x -1, 0, 1, -1, 0, 1 and z 0 to 10 by twos, at y 12; the
            // stone lands at (1, 12, 10).
            for (int i = 0; i < near.length; i++) level.blocks.put(new BlockPos(i % 3 - 1, 12, 2 * i), near[i]);
            jet.setPos(new Vec3(0.5, 11, 0.5));
            // Per tick, at 20 ticks a second: 80 blocks a second gives 4 blocks a tick.
            jet.setDeltaMovement(new Vec3(0, 0, speed / 20));
            pilot.startRiding(jet);
            for (double distance : distances) {
                ServerPlayer bystander = new ServerPlayer(level);
                bystander.setPos(new Vec3(0.5, 11, 0.5 + distance));
                names.put(bystander, "bystander " + distance);
            }
        }

        // Moves the jet, ticks the server and the client, logs what each player got, and returns the frame's camera angles.
        public ViewportEvent.ComputeCameraAngles tick() {
            // Moves first, so the server's handlers see the new position: at 65 blocks a second
            // the jet goes from z 0.5 to 3.75.
            jet.setPos(jet.m_20182_().m_82549_(jet.m_20184_()));
            server.tick();
            for (var phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
            var angles = new ViewportEvent.ComputeCameraAngles(0, 0, 0);
            MinecraftForge.EVENT_BUS.post(angles);
            String tick = server.m_129921_() + " ";
            names.forEach((player, name) -> {
                // Packets come first, then effects as name and duration; identical lines are
                // counted, in the order they first appeared.
                Stream.concat(player.f_8906_.received.stream().map(Example::describe), player.effects.stream().map(e -> e.effect().name() + " " + e.duration()))
                        .collect(Collectors.groupingBy(line -> line, LinkedHashMap::new, Collectors.counting()))
                        .forEach((line, times) -> log.add(tick + name + ": " + line + (times > 1 ? " x" + times : "")));
                player.f_8906_.received.clear();
                player.effects.clear();
            });
            // Logged only when the yaw moved, so a tick without shake gives no camera line.
            if (angles.getYaw() != 0) log.add(tick + String.format("camera %.2f %.2f %.2f", angles.getYaw(), angles.getPitch(), angles.getRoll()));
            return angles;
        }
    }

    /**
     * A sound shows its volume as a whole number and its position to one decimal; any other packet
     * is taken to be a CShockPacket.
     */
    static String describe(Object packet) {
        if (packet instanceof ClientboundSoundPacket s) return String.format("%s %.0f at %.1f %.1f %.1f", s.sound().value().location(), s.volume(), s.x(), s.y(), s.z());
        if (packet instanceof ClientboundLevelParticlesPacket p) return BuiltInRegistries.PARTICLE_TYPE.m_7854_(p.particle().type()).get().location()
                + (p.particle() instanceof BlockParticleOption b ? " " + b.state().m_60734_() : "") + " count " + p.count();
        return "shock " + ((CShockPacket) packet).durationTicks + " " + ((CShockPacket) packet).force;
    }

    public static void main(String[] args) {
        double[] distances = Stream.of(args).skip(1).mapToDouble(Double::parseDouble).toArray();
        World world = new World(Double.parseDouble(args[0]), distances);
        var placed = new HashMap<>(world.level.blocks);
        while (world.jet.m_20189_() < 0.5 + DoubleStream.of(distances).max().orElse(0) || world.server.m_129921_() < 160) world.tick();
        world.log.forEach(System.out::println);
        placed.forEach((pos, block) -> { if (world.level.m_46859_(pos)) System.out.println("broke " + block + " at " + pos); });
    }
}
