// Stand-in for Mekanism's ThermalEvaporationRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraftforge.fluids.FluidStack;

public class ThermalEvaporationRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public FluidStack fluidInput;
        public FluidStack fluidOutput;
    }
}
