// Stand-in for Minecraft 1.20.1: a translated text, read from the language when it is shown.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

public record MutableComponent(String key) implements Component {
    public String getString() { return Language.getOrDefault(key); }
}
