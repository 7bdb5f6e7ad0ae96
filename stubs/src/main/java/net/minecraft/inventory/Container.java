// Stand-in for Minecraft 1.7.10's Container (SRG names): the slots of a window and the merging of shift-clicks.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    /** inventorySlots */
    public List field_75151_b = new ArrayList();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot: the shift-click on a slot; null when nothing moves */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * mergeItemStack: moves the stack into the slots start..end-1, first onto stacks of the same item, then into
     * empty slots; true when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
                Slot slot = func_75139_a(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.func_75211_c();
                int limit = Math.min(slot.func_75219_a(), 64);
                if (pass == 0 && in != null && in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack)) {
                    int n = Math.min(limit - in.field_77994_a, stack.field_77994_a);
                    if (n > 0) {
                        in.field_77994_a += n;
                        stack.field_77994_a -= n;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && in == null) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(limit, stack.field_77994_a)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
