// Stand-in for Minecraft 1.20.1: the server's object for a player, which server events carry.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }

    // What the server does when the client asks to respawn: back with full health and no effects.
    @Override
    public void m_7583_() {
        dead = false;
        effects.clear();
        m_21153_(m_21233_());
    }
}
