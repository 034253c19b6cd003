// Stand-in for Forge 47.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingHealEvent extends LivingEvent {
    /**
     * Fixed amount, unlike Forge's settable one.
     */
    private final float amount;

    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() { return amount; }
}
