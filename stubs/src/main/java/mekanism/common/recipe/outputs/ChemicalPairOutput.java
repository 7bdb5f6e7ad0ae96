// Stand-in for Mekanism's ChemicalPairOutput: the two gases of a recipe.
package mekanism.common.recipe.outputs;

import mekanism.api.gas.GasStack;

public class ChemicalPairOutput {

    public GasStack leftGas;
    public GasStack rightGas;

    public ChemicalPairOutput(GasStack leftGas, GasStack rightGas) {
        this.leftGas = leftGas;
        this.rightGas = rightGas;
    }
}
