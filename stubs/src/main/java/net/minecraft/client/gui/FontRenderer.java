// Stand-in for Minecraft 1.7.10's FontRenderer (SRG names): no pixels, it keeps the lines it was asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    /** The texts drawn so far, in order. */
    public final List<String> drawn = new ArrayList<>();

    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    /** getStringWidth, at the 6 pixels of an average glyph */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
