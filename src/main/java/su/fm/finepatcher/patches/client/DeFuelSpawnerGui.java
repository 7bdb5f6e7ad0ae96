/*
 * Draws a fuel window for a DeFuelSpawner.Fueled tile: a 176×143 panel, an extra sprite while the
 * tile reports charges left, the localized charge count and a title. Both draw passes read the
 * charge count from the tile on every frame.
 */
package su.fm.finepatcher.patches.client;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.fm.finepatcher.patches.both.DeFuelSpawner;

/**
 * The fuel window of a Fueled tile, drawn on Draconic Evolution's own sprite
 * (textures/gui/WeatherController.png, a 176×143 panel), with the remaining charges
 * written beside it.
 */
public final class DeFuelSpawnerGui extends GuiContainer {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("draconicevolution", "textures/gui/WeatherController.png");

    private final DeFuelSpawner.Fueled tile;

    public DeFuelSpawnerGui(EntityPlayer player, TileEntity tile) {
        // The tile must be a Fueled; the same cast object backs the container and both draw
        // passes.
        super(new DeFuelSpawner.ContainerFuel(player.field_71071_by, (DeFuelSpawner.Fueled) tile));
        this.tile = (DeFuelSpawner.Fueled) tile;
        this.field_146999_f = 176;
        this.field_147000_g = 143;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        // extra overlay while charges remain
        if (tile.finepatcher$charges() > 0) {
            // The overlay's source starts at v=143, just below the 143-pixel panel on the sheet,
            // and its 37×38 region lands at 37,4 inside the panel.
            func_73729_b(field_147003_i + 37, field_147009_r + 4, 0, 143, 37, 38);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        field_146289_q.func_78276_b(
                StatCollector.func_74837_a(
                        "finepatcher.deFuelSpawner.charges", tile.finepatcher$charges()),
                90, 25, 0x000000);
        // Centred at x=88 (half of 176) and y=-15, so the title sits above the panel's top edge.
        func_73732_a(field_146289_q, StatCollector.func_74838_a("finepatcher.deFuelSpawner.title"),
                field_146999_f / 2, -15, 0x2A4ED0);
    }
}
