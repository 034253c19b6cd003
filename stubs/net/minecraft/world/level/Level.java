// Stand-in for Minecraft 1.20.1's level: entities, solid blocks, time, and the particles and sounds made.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
    public final RandomSource f_46441_ = new Random()::nextDouble;
    public final MinecraftServer server;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private long gameTime;

    public Level(MinecraftServer server) { this.server = server; }

    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(!solidBlocks.contains(pos)); }
    /**
     * Fixed at -64; the game takes it from the dimension.
     */
    public int m_141937_() { return -64; }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        // Scans every entity; the game looks only in the sections the box touches.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    // One server tick: the game time, then each entity.
    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::m_8119_);
    }
}
