// Stand-in for Mekanism's AdvancedMachineInput: an item and the gas an advanced machine burns with it.
package mekanism.common.recipe.inputs;

import mekanism.api.gas.Gas;

public class AdvancedMachineInput {

    public Gas gasType;
}
