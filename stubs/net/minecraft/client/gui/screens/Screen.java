// Stand-in for Minecraft 1.20.1's screen; its buttons are kept as their labels.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public abstract class Screen {
    protected final Component title;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final List<Component> buttons = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    // How the game opens a screen: its fields, its widgets, then Forge's ScreenEvent.Init.Post.
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        // A new Font; the game's screen uses the client's font.
        f_96547_ = new Font();
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    protected void m_7856_() {}
    protected void m_169413_() { buttons.clear(); }
    public void m_86600_() {}

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Buttons are labels drawn at one point; the game's widgets draw themselves.
        for (Component button : buttons) guiGraphics.m_280137_(f_96547_, "[" + button.getString() + "]", f_96543_ / 2, f_96544_ / 4, -1);
    }
}
