// Stand-in for Mekanism's SolarNeutronRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.api.gas.GasStack;

public class SolarNeutronRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public GasStack inputStack;
        public GasStack outputStack;
    }
}
