// Stand-in for Avaritia's GUIExtremeCrafting: the window of the extreme crafting table.
package fox.spiteful.avaritia.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

public class GUIExtremeCrafting extends GuiContainer {

    public GUIExtremeCrafting(InventoryPlayer inventory) {
        super(new ContainerExtremeCrafting(inventory));
        field_146999_f = 238;
        field_147000_g = 278;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // No texture is bound first, unlike Avaritia, which binds the table's.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
