// Stand-in for Minecraft 1.20.1's death screen: its title and two buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class DeathScreen extends Screen {
    /**
     * Ignores both arguments; the game shows the cause of death and a hardcore title.
     */
    public DeathScreen(Component causeOfDeath, boolean hardcore) { super(Component.m_237115_("deathScreen.title")); }

    @Override
    protected void m_7856_() {
        buttons.add(Component.m_237115_("deathScreen.respawn"));
        buttons.add(Component.m_237115_("deathScreen.titleScreen"));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280137_(f_96547_, title.getString(), f_96543_ / 2, 30, -1);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
