// Forge stand-in.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    V register(net.minecraft.resources.ResourceLocation id, V value);
}
