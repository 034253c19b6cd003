// Stand-in for Minecraft 1.20.1's mob: its target, set as Forge does, through LivingChangeTargetEvent.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        MinecraftForge.EVENT_BUS.post(event);
        this.target = event.getNewTarget();
    }
}
