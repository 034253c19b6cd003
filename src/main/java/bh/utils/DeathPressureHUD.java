/*
 * A GUI overlay, registered on the client mod bus above the hotbar. While the local player has
 * DEATH_PRESSURE, it draws a translucent bar filled in red in proportion to marks over
 * MARKS_TO_KILL. The mark count comes from DeathMarkTracker.
 */
package bh.utils;

import bh.BossHatred;
import bh.ModConfigs;
import bh.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BossHatred.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeathPressureHUD {
    private static final IGuiOverlay DEATH_METER = (gui, guiGraphics, partialTicks, width, height) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91074_.m_21023_(ModEffects.DEATH_PRESSURE.get())) return;

        int marks = DeathMarkTracker.getMarkCount(mc.f_91074_);
        int barWidth = 100;
        int barHeight = 5;
        // A 100 by 5 bar, centred, 30 pixels above the bottom edge. A width of 400 puts it at x
        // 150.
        int x = (width - barWidth) / 2;
        int y = height - 30;

        // Nothing is drawn when MARKS_TO_KILL is disabled.
        if( !ModConfigs.isEnabled(ModConfigs.MARKS_TO_KILL.get()) ) return;
        // Three marks out of five fill 60 of the 100 pixels.
        int progress = (int) (barWidth * ((float) marks / ModConfigs.MARKS_TO_KILL.get()));
        guiGraphics.m_280509_(x, y, x + barWidth, y + barHeight, 0x80000000);
        guiGraphics.m_280509_(x, y, x + progress, y + barHeight, 0xFFFF0000);
    };

    @SubscribeEvent
    public static void registerOverlay(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "death_meter", DEATH_METER);
    }
}
