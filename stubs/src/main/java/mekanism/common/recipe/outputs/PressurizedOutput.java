// Stand-in for Mekanism's PressurizedOutput: what the pressurized reaction chamber gives.
package mekanism.common.recipe.outputs;

import mekanism.api.gas.GasStack;

public class PressurizedOutput {

    private GasStack gasOutput;

    public GasStack getGasOutput() {
        return gasOutput;
    }
}
