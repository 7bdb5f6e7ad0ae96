// Stand-in for NotEnoughEnergistics' Mekanism recipe processor: which Mekanism recipe kinds go into AE2 patterns,
// and the stacks of a recipe that do.
package com.github.vfyjxf.nee.processor;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MekanismRecipeProcessor {

    public Set<String> getAllOverlayIdentifier() {
        return new HashSet<>(Arrays.asList("chemicalinfuser", "chemicaloxidizer", "chemicalinjectionchamber",
                "electrolyticseparator", "purificationchamber", "pressurizedreactionchamber", "solarneutronactivator",
                "thermalevaporationplant"));
    }

    public List<PositionedStack> getRecipeInput(IRecipeHandler recipe, int recipeIndex, String identifier) {
        return new ArrayList<>(recipe.getIngredientStacks(recipeIndex));
    }

    public List<PositionedStack> getRecipeOutput(IRecipeHandler recipe, int recipeIndex, String identifier) {
        List<PositionedStack> out = new ArrayList<>();
        out.add(recipe.getResultStack(recipeIndex));
        return out;
    }
}
