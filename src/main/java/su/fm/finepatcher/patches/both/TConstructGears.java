package su.fm.finepatcher.patches.both;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

import su.fm.finepatcher.FinePatcher;

/**
 * Обёртки для TinkerGears.postInit: для имён шестерней без предметов в словаре руд
 * жидкость не отдаётся, такие имена пропускаются и попадают в итоговый лог.
 */
public final class TConstructGears {

  /**
   * Plain static state, filled while TinkerGears.postInit runs.
   */
  private static int names;
  private static int withItems;
  /** Имена шестерней, для которых в словаре руд ничего нет. */
  private static final List<String> empty = new ArrayList<>();
  /** Пустые имена, на которых непропатченный TConstruct нашёл бы жидкость. */
  private static final List<String> crashed = new ArrayList<>();

  /** Замена OreDictionary.getOres: запоминает текущее имя и пусто ли оно. */
  public static ArrayList<ItemStack> ores(String name) {
    // Set before the lookup so problem() can tell "never ran" from "did not finish".
    ran = true;
    ArrayList<ItemStack> list = OreDictionary.getOres(name);
    names++;
    boolean miss = list.isEmpty();
    if (miss) {
      empty.add(name);
    } else {
      withItems++;
    }
    // Read by the following fluid() call. This relies on ores being called for a name before
    // fluid.
    currentEmpty = miss;
    currentName = name;
    return list;
  }

  /** Имя шестерни из последнего вызова ores. */
  private static String currentName;
  private static boolean currentEmpty;

  /**
   * Замена FluidRegistry.getFluid: для пустого имени шестерни возвращает null.
   */
  public static Fluid fluid(String fluidKey) {
    Fluid f = FluidRegistry.getFluid(fluidKey);
    if (!currentEmpty) {
      return f;
    }
    // Records only names where a fluid exists. The contains check avoids duplicates when fluid is
    // asked again for the same name.
    if (f != null && !crashed.contains(currentName)) {
      crashed.add(currentName);
    }
    return null;
  }

  /** ores вызывался хотя бы раз. */
  private static boolean ran;
  /** TinkerGears.postInit дошёл до конца. */
  private static boolean done;

  public static void done() {
    done = true;
    String line = "FinePatcher: TConstruct gears: " + names + " gear names, " + withItems
        + " with items, skipped empty: "
        + (empty.isEmpty() ? "none" : String.join(", ", empty));
    if (!crashed.isEmpty()) {
      // Only the first such name is shown, since unpatched code would stop there.
      line += " (unpatched TConstruct would stop at " + crashed.get(0) + ")";
    }
    FinePatcher.LOG.info(line);
  }

  /**
   * null, если патч отработал; иначе описание проблемы.
   */
  static String problem() {
    if (done) {
      return null;
    }
    return ran ? "TinkerGears.postInit did not finish"
               : "TinkerGears.postInit did not run through the patch (gear module off, or another TConstruct version)";
  }

  private TConstructGears() {
  }
}
