// Stand-in for NEI's IOverlayHandler: what NEI's "+" does in a window (Shift held or not).
package codechicken.nei.recipe;

import net.minecraft.client.gui.inventory.GuiContainer;

public interface IOverlayHandler {

    void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean shift);
}
