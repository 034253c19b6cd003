// Stand-in for Forge 47.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
        super(entity);
        this.newTarget = newTarget;
    }

    /**
     * This stub has no setter and no cancel, unlike Forge's event, so listeners cannot change the
     * target.
     */
    public LivingEntity getNewTarget() { return newTarget; }
}
