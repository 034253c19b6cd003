// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

public class DamageSources {
    /**
     * This stub gives a source with no damage type; the game's sources carry one.
     */
    public DamageSource m_269341_() { return new DamageSource(null); }
}
