// Stand-in for Forge 47: posted before a living entity's health drops.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;
    /**
     * Final here and without setAmount; Forge's event lets listeners change or cancel the damage.
     */
    private final float amount;

    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
