// Stand-in for Minecraft 1.20.1: named values kept with an entity.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Only booleans here, unlike the game's tag, which holds any tag type.
     */
    private final Map<String, Boolean> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return tags.getOrDefault(key, false); }
    public void m_128473_(String key) { tags.remove(key); }
}
