// Stand-in for Forge's FluidRegistry: the registered fluids by name.
package net.minecraftforge.fluids;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FluidRegistry {

    private static final Map<String, Fluid> FLUIDS = new ConcurrentHashMap<>();

    /** false when the name is taken */
    public static boolean registerFluid(Fluid fluid) {
        return FLUIDS.putIfAbsent(fluid.getName(), fluid) == null;
    }

    /** null for an unknown name */
    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }

    public static boolean isFluidRegistered(Fluid fluid) {
        return fluid != null && FLUIDS.get(fluid.getName()) == fluid;
    }
}
