// Stand-in for NEI's TemplateRecipeHandler: a recipe handler over a list of cached recipes.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.ArrayList;
import java.util.List;

public class TemplateRecipeHandler implements IRecipeHandler {

    public ArrayList<CachedRecipe> arecipes = new ArrayList<>();

    @Override
    public List<PositionedStack> getIngredientStacks(int recipe) {
        return arecipes.get(recipe).getIngredients();
    }

    @Override
    public PositionedStack getResultStack(int recipe) {
        return arecipes.get(recipe).getResult();
    }

    public abstract static class CachedRecipe {

        /**
         * Null here; in NEI getResult is abstract, so each cached recipe must define it.
         */
        public PositionedStack getResult() {
            return null;
        }

        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }
    }
}
