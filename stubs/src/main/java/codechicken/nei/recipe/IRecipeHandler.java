// Stand-in for NEI's IRecipeHandler: the recipes of one kind that NEI shows.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.List;

public interface IRecipeHandler {

    List<PositionedStack> getIngredientStacks(int recipe);

    PositionedStack getResultStack(int recipe);
}
