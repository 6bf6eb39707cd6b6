// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<R>(IForgeRegistry<R> registry, String modid, List<Runnable> entries) {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid, new ArrayList<>()); }
    public <I extends R> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(name);
        entries.add(() -> registry.register(new ResourceLocation(modid, name), object.value = supplier.get()));
        return object;
    }
    /**
     * Each entry runs on every RegisterEvent, whereas Forge registers entries only into the
     * registry that event is for.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
}
