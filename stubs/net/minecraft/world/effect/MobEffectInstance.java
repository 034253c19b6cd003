// Stand-in for Minecraft 1.20.1: an effect on an entity, with the ticks it has left and its level.
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffectInstance {
    public final MobEffect effect;
    public int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int m_19564_() { return amplifier; }

    // One tick on the entity; false once the effect has run out.
    public boolean tick(LivingEntity entity) {
        if (duration > 0 && effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
        return --duration > 0;
    }
}
