// Stand-in for Forge 47's HUD: draws the registered overlays in order, then posts RenderGuiEvent.Post.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class ForgeGui {
    public RegisterGuiOverlaysEvent overlays; // set by the game at start

    public void render(GuiGraphics guiGraphics) {
        for (ResourceLocation id : overlays.order) {
            IGuiOverlay overlay = overlays.overlays.get(id);
            if (overlay != null) overlay.render(this, guiGraphics, 0, guiGraphics.m_280182_(), guiGraphics.m_280206_());
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
    }
}
