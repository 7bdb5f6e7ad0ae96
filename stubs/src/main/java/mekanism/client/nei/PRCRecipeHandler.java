// Stand-in for Mekanism's PRCRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.common.recipe.machines.PressurizedRecipe;

public class PRCRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public PressurizedRecipe pressurizedRecipe;
    }
}
