/*
 * Computes the Avaritia compressor cost from config and reports whether the hook marker is present
 * in Avaritia's CompressorRecipe. load reads the additive modifier, the multiplier and a
 * metadata-to-base table once, under a lock. cost calls load on every call, swaps in the
 * configured base for listed Singularity metadata and then scales it.
 */
package su.fm.finepatcher.patches.both;

import cpw.mods.fml.common.registry.GameData;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.fm.finepatcher.FinePatcher;
import su.fm.finepatcher.core.Patch;
import su.fm.finepatcher.core.PatchConfig;

public final class AvaritiaCompressorCost {

    private static volatile double modifier = Double.NaN;
    private static volatile double multiplier = Double.NaN;
    /**
     * Stays null until load ends and is assigned last, so a non-null value means every config
     * value is read and later load calls return at once.
     */
    private static volatile Map<Integer, Integer> bases;
    /**
     * Resolved lazily in cost; if the registry has no such item it stays null and is looked up
     * again on the next call.
     */
    private static volatile Item singularity;

    private static synchronized void load() {
        if (bases != null) return;
        modifier = PatchConfig.real(Patch.Side.BOTH, "avaritiaCompressorCostModifier", 1950,
                -1000000, 1000000,
                "Слагаемое цены компрессора Avaritia: цена = (int) ((база + слагаемое) * множитель). 1950 и 1.1 - как было на старом\n" +
                "сервере. Менять одинаково на сервере и в клиентах (NEI показывает цену по клиентскому конфигу)");
        multiplier = PatchConfig.real(Patch.Side.BOTH, "avaritiaCompressorCostMultiplier", 1.1,
                0.0001, 1000000,
                "Множитель цены компрессора Avaritia (см. avaritiaCompressorCostModifier)");
        String[] list = PatchConfig.list(Patch.Side.BOTH, "avaritiaCompressorBaseCosts",
                new String[]{"0=400", "1=200", "2=400", "3=500", "4=300", "5=400",
                        "6=400", "7=300", "8=300", "9=400"},
                "База цены сингулярностей Avaritia (метаданные Avaritia:Singularity = база), как в старой Avaritia: железо, золото,\n" +
                "лазурит, редстоун, кварц, медь, олово, свинец, серебро, никель. В GTNH они выше (железо 7296). Остальные рецепты\n" +
                "(и добавленные MineTweaker) берут свою базу");
        Map<Integer, Integer> m = new HashMap<Integer, Integer>();
        for (String s : list) {
            // An entry must split into exactly two parts: "3=500" maps 3 to 500, while "3" or
            // "3=5=6" is skipped without a log entry, and a duplicate key keeps its last value.
            String[] kv = s.trim().split("=");
            try {
                if (kv.length == 2) {
                    m.put(Integer.parseInt(kv[0].trim()), Integer.parseInt(kv[1].trim()));
                }
            } catch (NumberFormatException e) {
                // A non-numeric part such as "x=400" is logged and skipped, and the remaining
                // entries are still read.
                FinePatcher.LOG.error("FinePatcher avaritiaCompressorCost: bad avaritiaCompressorBaseCosts entry '{}'", s);
            }
        }
        bases = m;
    }

    /** Compressor cost of the product: the configured base for known singularities, scaled unless exact. */
    public static int cost(ItemStack product, int cost, boolean exact) {
        load();
        if (singularity == null) {
            singularity = (Item) GameData.getItemRegistry().func_82594_a("Avaritia:Singularity");
        }
        // Any product that is not a listed Singularity keeps the cost passed in.
        int base = cost;
        if (product != null && product.func_77973_b() == singularity
                && bases.containsKey(product.func_77960_j())) {
            base = bases.get(product.func_77960_j());
        }
        if (exact) return base;
        // With the defaults, iron (metadata 0, base 400) gives (int) ((400 + 1950) * 1.1) = 2585;
        // the floor of 1 catches results of zero or below from a large negative modifier.
        return Math.max(1, (int) ((base + modifier) * multiplier));
    }

    /** Null when the hooked method is present, otherwise the problem. */
    public static String problem() {
        try {
            // The class is loaded without initialization, and any Throwable, including a missing
            // class, is returned as a message rather than thrown.
            for (Method m : Class.forName("fox.spiteful.avaritia.crafting.CompressorRecipe", false,
                    AvaritiaCompressorCost.class.getClassLoader()).getDeclaredMethods()) {
                if (m.getName().contains("finepatcher$avCost")) return null;
            }
            return "hook missing in CompressorRecipe (other Avaritia version?)";
        } catch (Throwable t) {
            return "check failed: " + t;
        }
    }

    private AvaritiaCompressorCost() {}
}
