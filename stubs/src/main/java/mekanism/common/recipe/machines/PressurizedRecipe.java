// Stand-in for Mekanism's PressurizedRecipe: a recipe of the pressurized reaction chamber.
package mekanism.common.recipe.machines;

import mekanism.common.recipe.inputs.PressurizedInput;
import mekanism.common.recipe.outputs.PressurizedOutput;

public class PressurizedRecipe {

    private PressurizedInput input;
    private PressurizedOutput output;

    public PressurizedInput getInput() {
        return input;
    }

    public PressurizedOutput getOutput() {
        return output;
    }
}
