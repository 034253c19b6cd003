// Stand-in for Forge 47: a registry, ids and their values.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

/**
 * Re-registering a key silently replaces it, unlike Forge, which throws.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public void register(ResourceLocation key, V value) { entries.put(key, value); }
    public V getValue(ResourceLocation key) { return entries.get(key); }

    public ResourceLocation getKey(V value) {
        return entries.keySet().stream().filter(key -> entries.get(key) == value).findFirst().orElse(null);
    }
}
