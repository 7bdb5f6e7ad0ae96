// Stand-in for Minecraft 1.7.10's Item (SRG names).
package net.minecraft.item;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class Item {

    /** addInformation: the item's own tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}
}
