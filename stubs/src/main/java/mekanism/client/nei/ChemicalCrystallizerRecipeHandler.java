// Stand-in for Mekanism's ChemicalCrystallizerRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.api.gas.GasStack;

public class ChemicalCrystallizerRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public GasStack inputStack;
    }
}
