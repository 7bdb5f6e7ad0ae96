// Stand-in for Mekanism's ChemicalPairInput: the two gases of a recipe.
package mekanism.common.recipe.inputs;

import mekanism.api.gas.GasStack;

public class ChemicalPairInput {

    public GasStack leftGas;
    public GasStack rightGas;

    public ChemicalPairInput(GasStack leftGas, GasStack rightGas) {
        this.leftGas = leftGas;
        this.rightGas = rightGas;
    }
}
