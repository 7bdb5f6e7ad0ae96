package su.fm.finepatcher.patches.both;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class AvaritiaOreNames {

    /**
     * Unknown names give a new empty list, so nothing is added to the dictionary.
     */
    public static ArrayList<ItemStack> ores(String name) {
        // getOres() registers unknown names, so it is only called for existing ones
        if (OreDictionary.doesOreNameExist(name)) {
            return OreDictionary.getOres(name);
        }
        return new ArrayList<ItemStack>();
    }

    /** Null when the hooked method is present, otherwise the problem. */
    public static String problem() {
        try {
            // Loaded without initialising. Any method name containing the marker counts, and any
            // failure becomes the returned text.
            for (Method m : Class.forName("fox.spiteful.avaritia.crafting.Grinder", false,
                    AvaritiaOreNames.class.getClassLoader()).getDeclaredMethods()) {
                if (m.getName().contains("finepatcher$avOres")) return null;
            }
            return "hook missing in Grinder (other Avaritia version?)";
        } catch (Throwable t) {
            return "check failed: " + t;
        }
    }

    private AvaritiaOreNames() {}
}
