/*
 * Resolves the Baubles slot type for the Draconic Evolution magnet by reflection, caching it with
 * double-checked locking. UNIVERSAL is preferred, then the configured name, then RING. problem
 * first checks under Baubles Expanded that BaubleType has UNIVERSAL, then invokes the magnet's
 * getBaubleType and reports any failure.
 */
package su.fm.finepatcher.patches.both;

import com.brandon3055.draconicevolution.common.ModItems;
import com.brandon3055.draconicevolution.common.items.ItemDE;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import net.minecraft.item.ItemStack;

import su.fm.finepatcher.core.Patch;
import su.fm.finepatcher.core.PatchConfig;

/**
 * Тип слота Baubles для магнита Draconic Evolution: UNIVERSAL, если он есть,
 * иначе слот из конфига (по умолчанию RING).
 */
public final class DeMagnetBauble {

  /**
   * Volatile so the lock-free read in type() sees a fully set value.
   */
  private static volatile Object type;

  /** Значение baubles.api.BaubleType для магнита, вычисляется один раз. */
  public static Object type() {
    Object t = type;
    if (t != null) {
      return t;
    }
    synchronized (DeMagnetBauble.class) {
      // Re-checked under the lock because another thread may have set it after the first read.
      if (type != null) {
        return type;
      }
      try {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<? extends Enum> bt = (Class<? extends Enum>) Class.forName("baubles.api.BaubleType");
        try {
          // Enum.valueOf throws IllegalArgumentException when the constant is absent, which leads
          // to the config path.
          t = Enum.valueOf(bt, "UNIVERSAL");
        } catch (IllegalArgumentException noUniversal) {
          String name = PatchConfig.text(Patch.Side.BOTH, "deMagnetBaubleType", "RING",
              "В какой слот Baubles надевается магнит Draconic Evolution: RING, AMULET или BELT (в нашем Baubles нет\n"
              + "UNIVERSAL, с которым собран GTNH DE). Должно совпадать на сервере и в клиентах");
          try {
            // Trimmed and upper-cased with Locale.ROOT, so " belt" matches BELT; an unknown name
            // falls back to RING.
            t = Enum.valueOf(bt, name.trim().toUpperCase(Locale.ROOT));
          } catch (IllegalArgumentException bad) {
            t = Enum.valueOf(bt, "RING");
          }
        }
      } catch (ClassNotFoundException e) {
        // type stays null here, so a later call tries again.
        throw new IllegalStateException("baubles.api.BaubleType is missing", e);
      }
      type = t;
      return t;
    }
  }

  /**
   * null, если магнит отдаёт тип слота без ошибок; иначе описание проблемы.
   */
  public static String problem() {
    // С Baubles Expanded в BaubleType должен быть UNIVERSAL, иначе его перекрывает старый baubles.api
    if (Loader.isModLoaded("Baubles|Expanded")) {
      try {
        @SuppressWarnings("rawtypes")
        Class<?> bt = Class.forName("baubles.api.BaubleType");
        boolean universal = false;
        // Scans every constant by name; a match sets the flag.
        for (Object c : bt.getEnumConstants()) {
          if ("UNIVERSAL".equals(((Enum) c).name())) {
            universal = true;
          }
        }
        if (!universal) {
          // Names the jar the shadowing class came from.
          return "an old baubles.api shadows Baubles Expanded: BaubleType from "
              + source(bt);
        }
      } catch (Throwable t) {
        return "check failed: " + t;
      }
    }
    ItemDE magnet = ModItems.magnet;
    if (magnet == null) {
      return null; // магнита нет — проверять нечего
    }
    try {
      Class<?> bauble = Class.forName("baubles.api.IBauble");
      // A magnet that is not an IBauble has no slot type to check.
      if (!bauble.isInstance(magnet)) {
        return null;
      }
      // Invoked on a fresh stack of the magnet.
      Object t = bauble.getMethod("getBaubleType", ItemStack.class)
          .invoke(magnet, new ItemStack(magnet));
      return t == null ? "getBaubleType returned null" : null;
    } catch (InvocationTargetException e) {
      // Unwraps the exception thrown inside getBaubleType itself.
      return "getBaubleType still fails: " + e.getCause();
    } catch (Throwable e) {
      return "check failed: " + e;
    }
  }

  /** Откуда загружен класс (путь к jar) или "?". */
  private static String source(Class<?> c) {
    try {
      // A null code source throws here and yields "?".
      return String.valueOf(c.getProtectionDomain().getCodeSource().getLocation());
    } catch (Throwable t) {
      return "?";
    }
  }

  private DeMagnetBauble() {
  }
}
