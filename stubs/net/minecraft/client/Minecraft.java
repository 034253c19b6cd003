// Stand-in for Minecraft 1.20.1's client: the local player, the open screen, client ticks and frames.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final ForgeGui gui = new ForgeGui();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    // One client tick: what the server sent, the death screen once the player has died, the open screen.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            f_91074_.receiveFromServer();
            if (f_91074_.m_21223_() <= 0 && f_91080_ == null) {
                if (f_91074_.m_20194_().m_129900_().m_46170_(GameRules.f_46156_).m_46223_()) f_91074_.m_7583_();
                else m_91152_(new DeathScreen(null, false));
            }
        }
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One frame: the HUD, then the open screen.
    public GuiGraphics render() {
        GuiGraphics guiGraphics = new GuiGraphics();
        gui.render(guiGraphics);
        if (f_91080_ != null) f_91080_.m_88315_(guiGraphics, 0, 0, 0);
        return guiGraphics;
    }
}
