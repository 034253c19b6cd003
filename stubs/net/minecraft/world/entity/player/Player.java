// Stand-in for Minecraft 1.20.1's player; its tick posts Forge's PlayerTickEvent at start and end.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public boolean fallFlying, spectator;

    protected Player(Level level) { super(null, level); }

    public Abilities m_150110_() { return abilities; }
    public void m_36321_() { fallFlying = false; }
    public void m_6885_() {} // the game sends the abilities to the other side
    public void m_7583_() {}
    public boolean m_5833_() { return spectator; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
