// Stand-in for Minecraft 1.7.10's TextureManager (SRG names): no GPU here, it keeps the texture last bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    public ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
    }
}
