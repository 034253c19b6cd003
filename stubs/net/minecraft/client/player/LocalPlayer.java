// Stand-in for Minecraft 1.20.1's client player: the server player's UUID, health and effects, as sent.
package net.minecraft.client.player;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    private final ServerPlayer connection; // stands for the connection to the server

    public LocalPlayer(ServerPlayer player) {
        super(player.m_9236_());
        connection = player;
        uuid = player.m_20148_();
    }

    public void receiveFromServer() {
        m_21153_(connection.m_21223_());
        effects.clear();
        effects.putAll(connection.effects);
    }

    @Override
    public void m_7583_() { connection.m_7583_(); } // the game sends PERFORM_RESPAWN
}
