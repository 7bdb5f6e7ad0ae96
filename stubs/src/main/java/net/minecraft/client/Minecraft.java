// Stand-in for Minecraft 1.7.10's client (SRG names): the screen on display, the font and the textures. No window
// is drawn: the renderer is not rebuilt.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** currentScreen, fontRenderer */
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();

    private final TextureManager textures = new TextureManager();

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textures;
    }

    /** displayGuiScreen, in the game's default 854x480 window */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, 854, 480);
        }
    }
}
