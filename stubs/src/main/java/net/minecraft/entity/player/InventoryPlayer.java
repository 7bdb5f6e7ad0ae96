// Stand-in for Minecraft 1.7.10's InventoryPlayer (SRG names): 36 slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {

    /** mainInventory, currentItem, player */
    public final ItemStack[] field_70462_a = stacks;
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        // Armor slots are left out here; Minecraft's inventory also has four.
        super(36);
        this.field_70458_d = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return player == field_70458_d;
    }
}
