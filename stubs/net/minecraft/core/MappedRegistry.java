// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final Map<ResourceKey<T>, T> byKey = new HashMap<>();
    private final Map<T, ResourceKey<T>> keys = new HashMap<>();

    public T register(ResourceLocation id, T value) { keys.put(value, new ResourceKey<>(id)); byKey.put(keys.get(value), value); return value; }
    public Holder<T> m_263177_(T value) { return m_7854_(value).<Holder<T>>map(this::m_246971_).orElse(() -> value); }
    public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(keys.get(value)); }
    /**
     * A missing key throws NullPointerException here; Minecraft throws IllegalStateException.
     */
    public Holder.Reference<T> m_246971_(ResourceKey<T> key) { return new Holder.Reference<>(key, Objects.requireNonNull(byKey.get(key), key + "")); }
}
