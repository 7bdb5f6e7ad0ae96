// Stand-in for NEI's API: what plugins register.
package codechicken.nei.api;

import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.IOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.RecipeInfo;

import net.minecraft.client.gui.inventory.GuiContainer;

public class API {

    /** the recipe overlay of a window: the recipe's stacks drawn at their places plus (x, y) */
    public static void registerGuiOverlay(Class<? extends GuiContainer> gui, String ident, int x, int y) {
        RecipeInfo.overlays.put(RecipeInfo.key(gui, ident), new int[]{x, y});
    }

    public static void registerGuiOverlayHandler(Class<? extends GuiContainer> gui, IOverlayHandler handler,
            String ident) {
        RecipeInfo.handlers.put(RecipeInfo.key(gui, ident), handler);
    }

    public static void registerRecipeHandler(IRecipeHandler handler) {
        GuiCraftingRecipe.craftinghandlers.add(handler);
    }
}
