// Stand-in for Minecraft 1.20.1's entity; whoever runs the game moves it and sets onGround and inWater.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    public boolean onGround, inWater;
    public float f_19789_;
    public int f_19797_;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public boolean m_20069_() { return inWater; }
    public boolean m_20096_() { return onGround; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Vec3 m_20184_() { return motion; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Player-sized for every type; the game sizes the box from the entity's dimensions.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public MinecraftServer m_20194_() { return level.server; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public double m_20280_(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public DamageSources m_269291_() { return new DamageSources(); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }
    public boolean m_5833_() { return false; }
    public void m_6074_() { m_6469_(m_269291_().m_269341_(), Float.MAX_VALUE); }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    /**
     * Only counts ticks; the game's entity tick also handles fire, water and portals.
     */
    public void m_8119_() { f_19797_++; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
