// Stand-in for Forge 47: the game's own HUD overlays, which draw nothing here.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.*;

public enum VanillaGuiOverlay {
    HOTBAR;

    public ResourceLocation id() { return new ResourceLocation(name().toLowerCase()); }
}
