// Stand-in for Minecraft 1.20.1: the game rules (doImmediateRespawn), off until set.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.server.*;

public class GameRules {
    public static final Key<BooleanValue> f_46156_ = new Key<>();
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public static final class Key<T extends Value<T>> {
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public boolean m_46223_() { return value; }
        /**
         * The server argument is ignored here; the game's set also tells the server the rule
         * changed.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
