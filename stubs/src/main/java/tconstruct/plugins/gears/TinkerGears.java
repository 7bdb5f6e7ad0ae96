// Stand-in for TConstruct 1.8.8's gear module: at postInit every gear* ore name whose material has a molten fluid
// gets its gear's casting and melting.
package tconstruct.plugins.gears;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

public class TinkerGears {

    /** The gears given casting and melting, by ore name. */
    public static final Map<String, ItemStack> registered = new LinkedHashMap<>();

    public void postInit(FMLPostInitializationEvent event) {
        for (String name : OreDictionary.getOreNames()) {
            if (!name.startsWith("gear")) {
                continue;
            }
            ArrayList<ItemStack> gears = OreDictionary.getOres(name);
            String material = name.substring(4);
            Fluid fluid = FluidRegistry.getFluid(material);
            if (fluid == null) {
                fluid = FluidRegistry.getFluid(material.toLowerCase(Locale.ROOT));
            }
            if (fluid == null) {
                fluid = FluidRegistry.getFluid(material.toLowerCase(Locale.ROOT) + ".molten");
            }
            if (fluid != null) {
                // the gear's casting and melting; an empty name throws here
                registered.put(name, gears.get(0));
            }
        }
    }
}
