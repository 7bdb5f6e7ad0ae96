// Stand-in for Minecraft 1.7.10's IInventory (SRG names): the members that slots and the patches call.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {

    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot */
    ItemStack func_70301_a(int slot);

    /** decrStackSize */
    ItemStack func_70298_a(int slot, int count);

    /** setInventorySlotContents */
    void func_70299_a(int slot, ItemStack stack);

    /** getInventoryStackLimit */
    int func_70297_j_();

    /** markDirty */
    void func_70296_d();

    /** isUseableByPlayer */
    boolean func_70300_a(EntityPlayer player);
}
