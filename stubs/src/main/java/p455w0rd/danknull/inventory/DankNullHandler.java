// Stand-in for Dank/Null's inventory: stacks of any size, with each slot's modes and ore dictionary flag, and the
// selected slot. Its slots show at most 64 of a stack.
package p455w0rd.danknull.inventory;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

import p455w0rd.danknull.api.DankNullItemModes.ItemExtractionMode;
import p455w0rd.danknull.api.DankNullItemModes.ItemPlacementMode;

public class DankNullHandler extends InventoryBasic {

    public final ItemPlacementMode[] placement;
    public final ItemExtractionMode[] extraction;
    public final boolean[] ore;
    public int selected;

    public DankNullHandler(int size) {
        super(size);
        placement = new ItemPlacementMode[size];
        extraction = new ItemExtractionMode[size];
        ore = new boolean[size];
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public ItemPlacementMode getPlacementMode(int slot) {
        return placement[slot];
    }

    public ItemExtractionMode getExtractionMode(int slot) {
        return extraction[slot];
    }

    public boolean isOre(int slot) {
        return ore[slot];
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        ItemStack s = stacks[slot];
        if (s == null || s.field_77994_a <= 64) {
            return s;
        }
        ItemStack shown = s.func_77946_l();
        shown.field_77994_a = 64;
        return shown;
    }

    @Override
    public int func_70297_j_() {
        return Integer.MAX_VALUE;
    }
}
