/*
 * Fades a full-GUI black cover over 20 client ticks: startBlackScreen sets the shared counter,
 * client ticks lower it, and each frame draws it.
 */
package bh;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEffectHandler {
    private static final int BLACK_SCREEN_TICKS = 20; // 与传送粒子持续时间一致
    private static int blackScreenTicks = 0;

    // 启动黑屏效果
    public static void startBlackScreen() {
        blackScreenTicks = BLACK_SCREEN_TICKS;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, since each client tick posts this event twice.
        if (event.phase == TickEvent.Phase.END && blackScreenTicks > 0) {
            blackScreenTicks--;
        }
    }

    // 覆盖整个界面的黑屏，逐渐淡出
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (blackScreenTicks <= 0) return;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        // With 10 of 20 ticks left, 255 * 10 / 20 = 127 becomes the alpha over an otherwise black
        // colour.
        int alpha = 255 * blackScreenTicks / BLACK_SCREEN_TICKS;
        guiGraphics.m_280509_(0, 0, guiGraphics.m_280182_(), guiGraphics.m_280206_(), alpha << 24);
    }
}
