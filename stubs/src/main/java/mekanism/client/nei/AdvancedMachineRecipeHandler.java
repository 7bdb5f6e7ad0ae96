// Stand-in for Mekanism's AdvancedMachineRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.common.recipe.inputs.AdvancedMachineInput;

public class AdvancedMachineRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public AdvancedMachineInput input;
    }
}
