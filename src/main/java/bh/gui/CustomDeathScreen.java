/*
 * A death screen that counts down a configured delay. When the count runs out it calls m_7583_ on
 * the client's player and passes null to m_91152_. Meanwhile it draws the remaining whole seconds
 * at the screen centre.
 */
package bh.gui;

import bh.ModConfigs;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;

public class CustomDeathScreen extends DeathScreen {
    /**
     * Set once at construction to the cooling value times 20, or to 0 when isEnabled rejects it. A
     * count of 0 fires on the first countdown call.
     */
    private int ticksUntilAutoRespawn = 20 * (!ModConfigs.isEnabled(ModConfigs.RESURRECTION_COOLING.get()) ? 0 : ModConfigs.RESURRECTION_COOLING.get());
    private static final Component COUNTDOWN = Component.m_237115_("message.boss_hatred.respawn_countdown");

    public CustomDeathScreen() {
        super(null, false);
    }

    @Override
    public void m_86600_() {
        if (--ticksUntilAutoRespawn <= 0) {
            assert f_96541_ != null;
            f_96541_.f_91074_.m_7583_();
            f_96541_.m_91152_(null);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_169413_();
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(gui, mouseX, mouseY, partialTicks);
        // The count of 60 that a cooling of 3 gives shows 4 at first, then 3 for counts 59 down to
        // 40.
        String countdownText = COUNTDOWN.getString().replace("%s", String.valueOf((ticksUntilAutoRespawn / 20) + 1));
        gui.m_280137_(f_96547_, countdownText, f_96543_ / 2, f_96544_ / 2, 0xFFFFFF);
    }
}
