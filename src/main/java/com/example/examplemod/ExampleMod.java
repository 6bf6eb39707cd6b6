/*
 * Entry point for mod id supersonic: the constructor adds the sound and particle registers to the
 * mod bus and registers the packets, and it must run before RegisterEvent is posted.
 */
package com.example.examplemod;

import com.aldarix.sonic.registry.ModParticles;
import com.aldarix.sonic.registry.ModSounds;
import com.example.examplemod.network.PacketHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("supersonic")
public class ExampleMod {
    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        PacketHandler.register();
    }
}
