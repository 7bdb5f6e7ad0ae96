// Stand-in for Minecraft 1.7.10's InventoryBasic (SRG names): a fixed number of slots of up to 64 items.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {

    protected final ItemStack[] stacks;

    /**
     * Takes only a size, unlike Minecraft's, which also takes a title and a custom-name flag and
     * notifies listeners on markDirty.
     */
    public InventoryBasic(int size) {
        this.stacks = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return stacks[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = stacks[slot];
        if (s == null || s.field_77994_a <= count) {
            stacks[slot] = null;
            return s;
        }
        return s.func_77979_a(count);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** markDirty: nothing here is saved */
    @Override
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }
}
