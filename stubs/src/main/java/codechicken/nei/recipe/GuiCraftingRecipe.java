// Stand-in for NEI's GuiCraftingRecipe: the registered crafting recipe handlers.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuiCraftingRecipe {

    public static final List<IRecipeHandler> craftinghandlers = Collections.synchronizedList(new ArrayList<>());
}
