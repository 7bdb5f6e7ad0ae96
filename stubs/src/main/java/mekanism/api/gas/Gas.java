// Stand-in for Mekanism's Gas: a gas, with the fluid it is also known as, if any.
package mekanism.api.gas;

import net.minecraftforge.fluids.Fluid;

public class Gas {

    private final String name;
    private Fluid fluid;

    public Gas(String name) {
        this.name = name;
    }

    public Gas registerFluid(Fluid fluid) {
        this.fluid = fluid;
        return this;
    }

    public boolean hasFluid() {
        return fluid != null;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
