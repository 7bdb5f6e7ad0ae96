package su.fm.finepatcher.patches.client;

import codechicken.nei.item.ItemFluidDisplay;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import su.fm.finepatcher.core.Patch;
import su.fm.finepatcher.core.PatchConfig;

/**
 * Scales the recipe a NotEnoughEnergistics packet puts into an AE2 pattern: the fluids are
 * multiplied by the given factor, and if the smallest fluid amount is still below the
 * configured minimum, the whole recipe is multiplied again by an integer--while the items
 * in a slot stay within 64.
 */
public final class NeeFluidScale {

    private static final Logger LOG = LogManager.getLogger("FinePatcher");

    public static final int ITEM_MAX = 64;

    private static final String AMOUNT = "neiFluidDisplayAmount";

    /**
     * Looked up once on the first packet's class and reused for every later packet. The null check
     * on input covers both fields.
     */
    private static Field input;
    private static Field output;
    /**
     * Only the first failure is logged, and later ones pass silently.
     */
    private static volatile boolean failed;
    /**
     * Below zero means the config has not been read yet. It is read once, on first use.
     */
    private static double minAmount = -1;

    private NeeFluidScale() {}

    /**
     * Returns null when both needed classes are present, otherwise the reason the patch cannot
     * apply.
     */
    public static String problem() {
        ClassLoader cl = NeeFluidScale.class.getClassLoader();
        if (cl.getResource("com/github/vfyjxf/nee/nei/NEEPatternTerminalHandler.class") == null) {
            return "NotEnoughEnergistics has no NEEPatternTerminalHandler";
        }
        if (cl.getResource("codechicken/nei/item/ItemFluidDisplay.class") == null) {
            return "NEI has no fluid display stacks (NEI 2.9 needed)";
        }
        return null;
    }

    private static double minAmount() {
        if (minAmount < 0) {
            // The default is 1000 mB and the range is 0 to 1,000,000,000. A value of 0 turns the
            // whole-recipe step off.
            minAmount = PatchConfig.real(
                    Patch.Side.CLIENT,
                    "neeFluidMinAmount",
                    1000,
                    0,
                    1_000_000_000,
                    "neeFluidScale: наименьшее количество жидкости в шаблоне из NEI, мБ. "
                            + "Рецепт с жидкостью меньше этого умножается целиком\n"
                            + "(предметы и жидкости, входы и выходы) на наименьшее целое, которое "
                            + "его поднимает, но так, чтобы предметов было\n"
                            + "не больше 64 в слоте. 0 - выключено");
        }
        return minAmount;
    }

    /**
     * Multiplies the fluids of the packet's input and output by the given factor and, if the
     * fluids are still too small, multiplies the whole recipe by another integer, so that the
     * proportions are kept.
     */
    public static void scale(Object packet, int multiplier) {
        if (packet == null) {
            return;
        }
        try {
            if (input == null) {
                input = packet.getClass().getDeclaredField("input");
                input.setAccessible(true);
                output = packet.getClass().getDeclaredField("output");
                output.setAccessible(true);
            }
            List<NBTTagCompound> items = new ArrayList<>();
            List<NBTTagCompound> fluids = new ArrayList<>();
            collect((NBTTagCompound) input.get(packet), items, fluids);
            collect((NBTTagCompound) output.get(packet), items, fluids);
            // A recipe without fluids is left untouched, items included.
            if (fluids.isEmpty()) {
                return;
            }
            // the given factor applies to the fluids only
            if (multiplier > 1 && multiplier <= ITEM_MAX) {
                for (NBTTagCompound f : fluids) {
                    setAmount(f, amount(f) * multiplier);
                }
            }
            double min = minAmount();
            if (min <= 0) {
                return;
            }
            // Amounts of zero or less count as 1, which keeps the division below finite.
            long smallest = Long.MAX_VALUE;
            for (NBTTagCompound f : fluids) {
                smallest = Math.min(smallest, Math.max(1, amount(f)));
            }
            if (smallest >= min) {
                return;
            }
            // the smallest integer that raises the smallest fluid to the minimum
            long k = (long) Math.ceil(min / smallest);
            // ... but only while the items in the slot stay inside the standard 64
            for (NBTTagCompound i : items) {
                int count = Math.max(1, i.func_74762_e("Count"));
                // Each item caps k at 64 / count. A count of 16 allows 4, and any count of 33 or
                // more allows only 1, which stops the scaling. After this, count × k never exceeds
                // 64.
                k = Math.min(k, Math.max(1, ITEM_MAX / count));
            }
            if (k <= 1) {
                return;
            }
            for (NBTTagCompound i : items) {
                i.func_74768_a("Count", (int) (i.func_74762_e("Count") * k));
            }
            for (NBTTagCompound f : fluids) {
                setAmount(f, amount(f) * k);
            }
            LOG.info(
                    "FinePatcher neeFluidScale: recipe x{} (smallest fluid {} mB, at least {} mB, items at most {})",
                    k,
                    smallest,
                    (long) min,
                    ITEM_MAX);
        } catch (Throwable t) {
            // Any error, including a packet class without input or output fields, ends the scaling
            // of this packet.
            if (!failed) {
                failed = true;
                LOG.error(
                        "FinePatcher neeFluidScale: failed, the pattern keeps the amounts of the recipe", t);
            }
        }
    }

    private static void collect(NBTTagCompound all, List<NBTTagCompound> items, List<NBTTagCompound> fluids) {
        if (all == null) {
            return;
        }
        for (Object key : all.func_150296_c()) {
            NBTTagCompound tag = all.func_74775_l((String) key);
            // Every entry of the compound is read as an item stack. Entries that give no stack are
            // skipped, and fluid display stacks are told apart by their item.
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack == null) {
                continue;
            }
            if (stack.func_77973_b() instanceof ItemFluidDisplay) {
                fluids.add(tag);
            } else {
                items.add(tag);
            }
        }
    }

    // the amount of a fluid display stack is kept in its NBT tag
    private static long amount(NBTTagCompound fluid) {
        return fluid.func_74775_l("tag").func_74763_f(AMOUNT);
    }

    private static void setAmount(NBTTagCompound fluid, long amount) {
        // Creates the nested tag when it is missing, so the amount has a place to be stored.
        if (!fluid.func_74764_b("tag")) {
            fluid.func_74782_a("tag", new NBTTagCompound());
        }
        fluid.func_74775_l("tag").func_74772_a(AMOUNT, amount);
    }
}
