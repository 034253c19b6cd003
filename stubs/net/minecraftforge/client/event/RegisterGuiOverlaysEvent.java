// Stand-in for Forge 47: places the mod's HUD overlays among the game's, in drawing order.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modid;
    /**
     * Only the hotbar; the game's order holds every vanilla overlay.
     */
    public final List<ResourceLocation> order = new ArrayList<>(List.of(VanillaGuiOverlay.HOTBAR.id()));
    public final Map<ResourceLocation, IGuiOverlay> overlays = new HashMap<>();

    public RegisterGuiOverlaysEvent(String modid) { this.modid = modid; }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(modid, id);
        order.add(order.indexOf(other) + 1, key);
        overlays.put(key, overlay);
    }
}
