// Stand-in for Minecraft's Registry (and Forge's registry lookups): ids to values, with a default for unknown ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();

    private final ResourceKey<Registry<T>> key;
    private final T defaultValue;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceLocation name, T defaultValue) {
        this.key = new ResourceKey<>(name);
        this.defaultValue = defaultValue;
        BY_KEY.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) BY_KEY.get(key);
    }

    public ResourceKey<Registry<T>> m_123023_() { return key; }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
    }

    public T getValue(ResourceLocation id) { return entries.getOrDefault(id, defaultValue); }

    /**
     * An unregistered value gives null here even in a registry with a default, where Minecraft's
     * defaulted registries give the default's id.
     */
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : entries.entrySet())
            if (e.getValue() == value) return e.getKey();
        return null;
    }
}
