// Stand-in for Mekanism's PressurizedInput: what the pressurized reaction chamber takes.
package mekanism.common.recipe.inputs;

import mekanism.api.gas.GasStack;

import net.minecraftforge.fluids.FluidStack;

public class PressurizedInput {

    private FluidStack fluid;
    private GasStack gas;

    public FluidStack getFluid() {
        return fluid;
    }

    public GasStack getGas() {
        return gas;
    }
}
