/*
 * Registers Avaritia's extreme crafting GUI with NEI, but only when NEI is loaded. The overlay
 * handler maps each recipe ingredient to the grid slot whose position equals the ingredient's
 * position plus the 9, 5 offset, within one pixel. Only slots of the container's craft matrix are
 * considered. A flag records that registration completed, and problem() reports from it.
 */
package su.fm.finepatcher.patches.client;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.DefaultOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.Loader;

import fox.spiteful.avaritia.gui.ContainerExtremeCrafting;
import fox.spiteful.avaritia.gui.GUIExtremeCrafting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

/**
 * Registers the NEI recipe overlay and overlay handler for Avaritia's extreme crafting table.
 */
public final class AvaritiaNeiOverlay
{
    private AvaritiaNeiOverlay()
    {
    }

    /** Offset between the recipe's ingredient positions and the grid slots of the GUI. */
    static final int OFFSET_X = 9;
    static final int OFFSET_Y = 5;

    /**
     * Set only after both NEI registrations have returned. It is volatile so that reads from
     * another thread see the write.
     */
    private static volatile boolean registered;

    public static void register()
    {
        // Without NEI the method returns early and the flag stays false.
        if (!Loader.isModLoaded("NotEnoughItems"))
            return;
        API.registerGuiOverlay(GUIExtremeCrafting.class, "extreme", OFFSET_X, OFFSET_Y);
        API.registerGuiOverlayHandler(GUIExtremeCrafting.class, new Handler(), "extreme");
        registered = true;
    }

    /**
     * @return null if the overlay is registered, otherwise the problem.
     */
    public static String problem()
    {
        // There are three outcomes: null when registered, "not registered" when NEI is present but
        // registration did not run, and a missing-NEI message otherwise.
        return registered ? null
                : Loader.isModLoaded("NotEnoughItems") ? "not registered" : "NEI is not installed";
    }

    static final class Handler extends DefaultOverlayHandler
    {
        Handler()
        {
            super(OFFSET_X, OFFSET_Y);
        }

        public Slot[][] mapIngredSlots(GuiContainer gui, List<PositionedStack> ingredients)
        {
            // The result holds one entry per ingredient, in ingredient order.
            Slot[][] result = new Slot[ingredients.size()][];
            Set<Slot> grid = gridSlots(gui);

            for (int i = 0; i < ingredients.size(); i++)
            {
                PositionedStack ingredient = ingredients.get(i);
                // An ingredient with no matching grid slot keeps this empty array.
                result[i] = new Slot[0];

                for (Slot slot : grid)
                    // The grid slot at the ingredient's position plus the offset, a pixel of tolerance
                    if (Math.abs(slot.field_75223_e - ingredient.relx - OFFSET_X) <= 1
                            && Math.abs(slot.field_75221_f - ingredient.rely - OFFSET_Y) <= 1)
                    {
                        // An ingredient at relx 12 matches a slot at x 20, 21 or 22.
                        result[i] = new Slot[]{slot};
                        // The first match in set order is used, and the search stops there.
                        break;
                    }
            }

            return result;
        }

        /** Only the extreme crafting grid counts as the craft matrix. */
        protected Set<Slot> getCraftMatrixSlots(GuiContainer gui, IRecipeHandler handler)
        {
            return gridSlots(gui);
        }

        private static Set<Slot> gridSlots(GuiContainer gui)
        {
            Set<Slot> slots = new HashSet<>();

            // A GUI with any other container yields an empty set, so no ingredient gets a slot.
            if (gui.field_147002_h instanceof ContainerExtremeCrafting)
            {
                ContainerExtremeCrafting container = (ContainerExtremeCrafting) gui.field_147002_h;
                for (Object o : container.field_75151_b)
                {
                    Slot slot = (Slot) o;
                    // Comparing by identity with the craft matrix leaves out the output and player
                    // inventory slots.
                    if (slot.field_75224_c == container.craftMatrix)
                        slots.add(slot);
                }
            }

            return slots;
        }
    }
}
