// Stand-in for Mekanism's ElectrolyticSeparatorRecipeHandler: the NEI recipe handler of one machine; its cached recipes hold the machine's
// gases and fluids.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.common.recipe.inputs.FluidInput;
import mekanism.common.recipe.outputs.ChemicalPairOutput;

public class ElectrolyticSeparatorRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public FluidInput fluidInput;
        public ChemicalPairOutput outputPair;
    }
}
