// Stand-in for Thaumcraft NEI Plugin : Patched's NEI plugin: it takes the handlers of the original Thaumcraft NEI
// plugin out of NEI and registers its own, patched ones.
package thaumcraftneipluginpatched.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

public class NEITCConfig implements IConfigureNEI {

    @Override
    public void loadConfig() {
        removeHandlersFromPlugin();
        registerPatchedHandlers();
    }

    protected void removeHandlersFromPlugin() {
        GuiCraftingRecipe.craftinghandlers.removeIf(h -> h.getClass().getName().startsWith("com.djgiannuzz."));
    }

    protected void registerPatchedHandlers() {
        API.registerRecipeHandler(new ArcaneShapedHandler());
    }

    /** A patched handler: the recipes of Thaumcraft's arcane worktable. */
    public static class ArcaneShapedHandler extends TemplateRecipeHandler {}
}
