/*
 * Rewrites the stacks that NotEnoughEnergistics takes from Mekanism's NEI recipes so that gases
 * and fluids reach an AE2 pattern as NEI fluid display stacks. inputs and outputs each look up the
 * recipe cached by a TemplateRecipeHandler at the given index, branch on its cached recipe type to
 * collect FluidStacks, and append one display stack per fluid to the caller's list, which they
 * edit in place. A gas becomes its registered Forge fluid at the same amount, or is left out.
 * Failures are caught and logged once.
 */
package su.fm.finepatcher.patches.client;

import codechicken.nei.PositionedStack;
import codechicken.nei.item.ItemFluidDisplay;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.client.nei.AdvancedMachineRecipeHandler;
import mekanism.client.nei.ChemicalCrystallizerRecipeHandler;
import mekanism.client.nei.ChemicalInfuserRecipeHandler;
import mekanism.client.nei.ChemicalOxidizerRecipeHandler;
import mekanism.client.nei.ElectrolyticSeparatorRecipeHandler;
import mekanism.client.nei.PRCRecipeHandler;
import mekanism.client.nei.SolarNeutronRecipeHandler;
import mekanism.client.nei.ThermalEvaporationRecipeHandler;
import mekanism.common.recipe.inputs.PressurizedInput;
import mekanism.common.recipe.machines.PressurizedRecipe;
import mekanism.common.recipe.outputs.PressurizedOutput;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Puts the gases and fluids of Mekanism's NEI recipes into AE2 patterns as NEI fluid display
 * stacks. Gases count only if they have a registered fluid.
 */
public final class NeeMekanismGases {

    private static final Logger LOG = LogManager.getLogger("FinePatcher");

    /**
     * Fixed mB amount given to an advanced machine's gas input in the pattern; the code reads only
     * the gas type from the cached input.
     */
    public static final int ADVANCED_MACHINE_GAS = 200;

    /**
     * Log-once flags: announced guards the identifiers message, and failed is shared by inputs and
     * outputs, so only the first failure of either is logged.
     */
    private static volatile boolean announced;
    private static volatile boolean failed;

    private NeeMekanismGases() {}

    /**
     * Returns null when both needed classes are present as resources, otherwise the message for
     * the first one found missing.
     */
    public static String problem() {
        ClassLoader cl = NeeMekanismGases.class.getClassLoader();
        if (cl.getResource("com/github/vfyjxf/nee/processor/MekanismRecipeProcessor.class") == null) {
            return "NotEnoughEnergistics has no MekanismRecipeProcessor";
        }
        if (cl.getResource("codechicken/nei/item/ItemFluidDisplay.class") == null) {
            return "NEI has no fluid display stacks (NEI 2.9 needed)";
        }
        return null;
    }

    /** Adds the Mekanism crystallizer to the given set of recipe identifiers. */
    public static void identifiers(Set<String> set) {
        // A null set is ignored; adding an identifier already present leaves the set unchanged,
        // and only the first call logs.
        if (set == null) {
            return;
        }
        set.add("chemicalcrystallizer");
        if (!announced) {
            announced = true;
            LOG.info(
                    "FinePatcher neeMekanismGases: Mekanism gases and fluids go into AE2 patterns as fluids, + chemicalcrystallizer");
        }
    }

    public static void inputs(IRecipeHandler handler, int index, String ident, List<PositionedStack> list) {
        // Only TemplateRecipeHandler exposes the cached recipes read by cached(), so any other
        // handler, or a null list, leaves the stacks untouched.
        if (list == null || !(handler instanceof TemplateRecipeHandler)) {
            return;
        }
        try {
            // Null when the index is outside arecipes, in which case the list stays as the caller
            // built it.
            Object r = cached(handler, index);
            if (r == null) {
                return;
            }
            List<FluidStack> fluids = new ArrayList<>();
            // For the Mekanism gas machines the caller's list is discarded and refilled from
            // getIngredientStacks, so the item inputs come from the handler and the fluids are
            // appended after them.
            if (isGasRecipe(r)) {
                // replace the list with the handler's own ingredient stacks
                list.clear();
                list.addAll(handler.getIngredientStacks(index));
            }
            if (r instanceof ChemicalInfuserRecipeHandler.CachedIORecipe) {
                ChemicalInfuserRecipeHandler.CachedIORecipe c = (ChemicalInfuserRecipeHandler.CachedIORecipe)
                        r;
                if (c.chemicalInput != null) {
                    // Both gases of an infuser pair are offered; one without a registered fluid is
                    // skipped by add, leaving only the other.
                    add(fluids, c.chemicalInput.leftGas);
                    add(fluids, c.chemicalInput.rightGas);
                }
            } else if (r instanceof ChemicalCrystallizerRecipeHandler.CachedIORecipe) {
                add(fluids, ((ChemicalCrystallizerRecipeHandler.CachedIORecipe) r).inputStack);
            } else if (r instanceof SolarNeutronRecipeHandler.CachedIORecipe) {
                add(fluids, ((SolarNeutronRecipeHandler.CachedIORecipe) r).inputStack);
            } else if (r instanceof ElectrolyticSeparatorRecipeHandler.CachedIORecipe) {
                ElectrolyticSeparatorRecipeHandler.CachedIORecipe c =
                        (ElectrolyticSeparatorRecipeHandler.CachedIORecipe) r;
                if (c.fluidInput != null) {
                    add(fluids, c.fluidInput.ingredient);
                }
            } else if (r instanceof ThermalEvaporationRecipeHandler.CachedIORecipe) {
                add(fluids, ((ThermalEvaporationRecipeHandler.CachedIORecipe) r).fluidInput);
            } else if (r instanceof PRCRecipeHandler.CachedIORecipe) {
                PressurizedRecipe p = ((PRCRecipeHandler.CachedIORecipe) r).pressurizedRecipe;
                PressurizedInput in = p == null ? null : p.getInput();
                if (in != null) {
                    // A pressurized reaction can take a fluid and a gas at once; each becomes its
                    // own display stack, fluid first.
                    add(fluids, in.getFluid());
                    add(fluids, in.getGas());
                }
            } else if (r instanceof AdvancedMachineRecipeHandler.CachedIORecipe) {
                // machines with a gas input: if the gas has a fluid, it goes in as
                // ADVANCED_MACHINE_GAS mB of that fluid
                AdvancedMachineRecipeHandler.CachedIORecipe c = (AdvancedMachineRecipeHandler.CachedIORecipe)
                        r;
                Gas gas = c.input == null ? null : c.input.gasType;
                // Only a gas with a registered fluid changes anything; otherwise the list stays as
                // given. Example: such a gas yields the handler's ingredient stacks plus one 200
                // mB display stack of its fluid.
                if (fluidOf(gas) != null) {
                    list.clear();
                    list.addAll(handler.getIngredientStacks(index));
                    add(fluids, new GasStack(gas, ADVANCED_MACHINE_GAS));
                }
            }
            // An empty fluids list appends nothing, so recipes without convertible gases keep just
            // their item stacks.
            append(list, fluids);
        } catch (Throwable t) {
            fail("inputs of " + ident, t);
        }
    }

    public static void outputs(IRecipeHandler handler, int index, String ident, List<PositionedStack> list) {
        if (list == null || !(handler instanceof TemplateRecipeHandler)) {
            return;
        }
        try {
            // drop empty slots
            Iterator<PositionedStack> it = list.iterator();
            // Empty slots are dropped before the recipe lookup, so this cleanup happens even when
            // no cached recipe is found.
            while (it.hasNext()) {
                PositionedStack s = it.next();
                if (s == null || s.item == null) {
                    it.remove();
                }
            }
            Object r = cached(handler, index);
            if (r == null) {
                return;
            }
            List<FluidStack> fluids = new ArrayList<>();
            if (r instanceof ChemicalInfuserRecipeHandler.CachedIORecipe) {
                add(fluids, ((ChemicalInfuserRecipeHandler.CachedIORecipe) r).outputStack);
            } else if (r instanceof ChemicalOxidizerRecipeHandler.CachedIORecipe) {
                add(fluids, ((ChemicalOxidizerRecipeHandler.CachedIORecipe) r).outputStack);
            } else if (r instanceof SolarNeutronRecipeHandler.CachedIORecipe) {
                add(fluids, ((SolarNeutronRecipeHandler.CachedIORecipe) r).outputStack);
            } else if (r instanceof ElectrolyticSeparatorRecipeHandler.CachedIORecipe) {
                ElectrolyticSeparatorRecipeHandler.CachedIORecipe c =
                        (ElectrolyticSeparatorRecipeHandler.CachedIORecipe) r;
                if (c.outputPair != null) {
                    add(fluids, c.outputPair.leftGas);
                    add(fluids, c.outputPair.rightGas);
                }
            } else if (r instanceof ThermalEvaporationRecipeHandler.CachedIORecipe) {
                add(fluids, ((ThermalEvaporationRecipeHandler.CachedIORecipe) r).fluidOutput);
            } else if (r instanceof PRCRecipeHandler.CachedIORecipe) {
                PressurizedRecipe p = ((PRCRecipeHandler.CachedIORecipe) r).pressurizedRecipe;
                if (p != null && p.getOutput() != null) {
                    add(fluids, p.getOutput().getGasOutput());
                }
            }
            // skip fluids the list already shows as fluid display stacks
            for (PositionedStack p : list) {
                // Collected outputs whose Fluid is the same object as one an existing display
                // stack shows are removed, so that fluid appears only once in the list.
                FluidStack have = p.item == null ? null : fluidOfDisplay(p.item);
                if (have != null) {
                    fluids.removeIf(f -> f.getFluid() == have.getFluid());
                }
            }
            append(list, fluids);
        } catch (Throwable t) {
            fail("outputs of " + ident, t);
        }
    }

    // recipes whose inputs are rebuilt from the handler's ingredient stacks
    private static boolean isGasRecipe(Object r) {
        // The oxidizer counts here although inputs adds no fluid for it, so its input list is
        // still rebuilt from the handler's ingredient stacks.
        return r instanceof ChemicalInfuserRecipeHandler.CachedIORecipe
                || r instanceof ChemicalCrystallizerRecipeHandler.CachedIORecipe
                || r instanceof ChemicalOxidizerRecipeHandler.CachedIORecipe
                || r instanceof SolarNeutronRecipeHandler.CachedIORecipe
                || r instanceof ElectrolyticSeparatorRecipeHandler.CachedIORecipe
                || r instanceof ThermalEvaporationRecipeHandler.CachedIORecipe
                || r instanceof PRCRecipeHandler.CachedIORecipe;
    }

    private static FluidStack fluidOfDisplay(ItemStack stack) {
        // Returns the fluid a display stack shows, or null for any other item, which lets outputs
        // recognise display stacks already in the list.
        return stack.func_77973_b() instanceof ItemFluidDisplay
                ? ((ItemFluidDisplay) stack.func_77973_b()).getFluid(stack)
                : null;
    }

    private static Object cached(IRecipeHandler handler, int index) {
        List<?> recipes = ((TemplateRecipeHandler) handler).arecipes;
        // The bounds checks make a negative or too large index return null instead of throwing.
        return recipes == null || index < 0 || index >= recipes.size() ? null : recipes.get(index);
    }

    private static Fluid fluidOf(Gas gas) {
        // A gas counts only when it has a fluid and Forge has that fluid registered; every other
        // case returns null, which callers take as leaving the gas out.
        return gas == null || !gas.hasFluid() || gas.getFluid() == null
                ? null
                : FluidRegistry.isFluidRegistered(gas.getFluid()) ? gas.getFluid() : null;
    }

    private static void add(List<FluidStack> fluids, GasStack gas) {
        // Gas amounts carry over unchanged as mB: a gas stack of 1000 becomes a 1000 mB stack of
        // its fluid.
        if (gas == null || gas.amount <= 0) {
            return;
        }
        Fluid fluid = fluidOf(gas.getGas());
        if (fluid != null) {
            fluids.add(new FluidStack(fluid, gas.amount));
        }
    }

    private static void add(List<FluidStack> fluids, FluidStack fluid) {
        if (fluid != null && fluid.amount > 0 && fluid.getFluid() != null) {
            // Copied, so the stack put into the pattern is a separate object from the one the
            // cached recipe holds.
            fluids.add(fluid.copy());
        }
    }

    // each fluid gets its own display stack, one row below the previous one
    private static void append(List<PositionedStack> list, List<FluidStack> fluids) {
        // y restarts at 0 on each call and grows by 18 only per stack actually created, so three
        // fluids sit at 0, 18 and 36 in column 0, and a fluid with no display stack leaves no gap.
        int y = 0;
        for (FluidStack f : fluids) {
            ItemStack stack = ItemFluidDisplay.createStack(f);
            if (stack == null) {
                continue;
            }
            list.add(new PositionedStack(stack, 0, y, false));
            y += 18;
        }
    }

    /**
     * The caught Throwable is not rethrown, so NEI's handling goes on with whatever the list holds
     * at that point.
     */
    private static void fail(String what, Throwable t) {
        if (failed) {
            return;
        }
        failed = true;
        LOG.error(
                "FinePatcher neeMekanismGases: " + what + " failed, the pattern gets the items only", t);
    }
}
