// Stand-in for Mekanism's FluidInput: the fluid a recipe takes.
package mekanism.common.recipe.inputs;

import net.minecraftforge.fluids.FluidStack;

public class FluidInput {

    public FluidStack ingredient;
}
