// Stand-in for Avaritia's CompressorRecipe: the neutronium compressor turns `cost` inputs into the product.
package fox.spiteful.avaritia.crafting;

import net.minecraft.item.ItemStack;

public class CompressorRecipe {

    private ItemStack product;
    private int cost;
    private boolean specific;
    private Object input;

    /** specific: the input is this exact stack, not an ore name */
    public CompressorRecipe(ItemStack output, int cost, Object input, boolean specific) {
        this.product = output;
        this.cost = cost;
        this.input = input;
        this.specific = specific;
    }

    public int getCost() {
        return cost;
    }
}
