// Stand-in for Minecraft 1.20.1: draws a GUI frame, keeping what it drew so that a run can print it.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public int m_280182_() { return 320; }
    public int m_280206_() { return 240; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("rectangle %d,%d to %d,%d colour %08x", x1, y1, x2, y2, color));
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d", text, x, y));
    }
}
