// Stand-in for Mekanism's ChemicalInfuserRecipeHandler: the NEI recipes of the chemical infuser, two gases into one.
package mekanism.client.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import mekanism.api.gas.GasStack;
import mekanism.common.recipe.inputs.ChemicalPairInput;

public class ChemicalInfuserRecipeHandler extends TemplateRecipeHandler {

    public static class CachedIORecipe extends TemplateRecipeHandler.CachedRecipe {

        public ChemicalPairInput chemicalInput;
        public GasStack outputStack;

        public CachedIORecipe(ChemicalPairInput input, GasStack output) {
            this.chemicalInput = input;
            this.outputStack = output;
        }
    }
}
