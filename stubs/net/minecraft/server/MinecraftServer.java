// Stand-in for Minecraft 1.20.1's server: a world folder and its game rules.
package net.minecraft.server;

import java.nio.file.*;

import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Path worldFolder;
    private final GameRules gameRules = new GameRules();

    public MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }

    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.id()).normalize(); }
    public GameRules m_129900_() { return gameRules; }
}
