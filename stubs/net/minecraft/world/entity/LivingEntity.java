// Stand-in for Minecraft 1.20.1's living entity: health, hurt, heal, death, effects, with Forge's events.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;
    protected boolean dead;
    private LivingEntity lastHurtByMob;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public float m_21223_() { return health; }
    public float m_21233_() { return 20; }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any old instance without an event; the game merges them and posts
        // MobEffectEvent.
        effects.put(instance.effect, instance);
        return true;
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getAmount() > 0 && health > 0) m_21153_(health + event.getAmount());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (dead) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        // Skips LivingAttackEvent, LivingHurtEvent and the hurt cooldown that the game applies
        // before this event.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        m_21153_(health - event.getAmount());
        if (health <= 0 && !dead) {
            dead = true;
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    @Override
    public void m_8119_() {
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(this)) effects.remove(instance.effect);
        }
        super.m_8119_();
    }
}
