// Stand-in for Avaritia's ContainerExtremeCrafting: the 9x9 grid of the extreme crafting table (slots 0-80, 18
// pixels apart from (8, 18)) and the player's inventory below it.
package fox.spiteful.avaritia.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;

public class ContainerExtremeCrafting extends Container {

    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 9, 9);

    public ContainerExtremeCrafting(InventoryPlayer inventory) {
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(craftMatrix, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int i = 0; i < 36; i++) {
            func_75146_a(new Slot(inventory, i, 39 + i % 9 * 18, 196 + i / 9 * 18));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
