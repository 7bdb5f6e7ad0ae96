// Stand-in for Minecraft 1.7.10's InventoryCrafting: a crafting grid of width x height stacks.
package net.minecraft.inventory;

public class InventoryCrafting extends InventoryBasic {

    public InventoryCrafting(Container container, int width, int height) {
        super(width * height);
    }
}
