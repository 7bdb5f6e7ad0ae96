/*
 * Hooks three lookups of the NotEnoughEnergistics Mekanism processor at their return points and
 * passes each result to the gas helper. The injections never cancel or replace the return value,
 * so the caller still gets the same collection object, and only changes made to it in place take
 * effect. Each hook has require = 0, so if a target method is absent that hook is skipped instead
 * of failing the mixin.
 */
package su.fm.finepatcher.patches.client.mixins.nee;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.List;
import java.util.Set;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.fm.finepatcher.patches.client.NeeMekanismGases;

/**
 * NotEnoughEnergistics: hands the overlay identifiers and the recipe inputs/outputs returned by
 * the Mekanism recipe processor to {@link NeeMekanismGases}, which adjusts them in place.
 */
@Mixin(targets = "com.github.vfyjxf.nee.processor.MekanismRecipeProcessor", remap = false)
public abstract class MixinMekanismRecipeProcessor {

    /**
     * Runs before every return of the identifier lookup, with the set that is about to be
     * returned.
     */
    @Inject(method = "getAllOverlayIdentifier", at = @At("RETURN"), require = 0)
    private void finepatcher$identifiers(CallbackInfoReturnable<Set<String>> cir) {
        NeeMekanismGases.identifiers(cir.getReturnValue());
    }

    /**
     * The handler, recipe index and identifier are passed along unchanged with the list, so the
     * helper gets the same recipe context the processor used.
     */
    @Inject(method = "getRecipeInput", at = @At("RETURN"), require = 0)
    private void finepatcher$inputs(IRecipeHandler recipe, int recipeIndex, String identifier,
                                    CallbackInfoReturnable<List<PositionedStack>> cir) {
        NeeMekanismGases.inputs(recipe, recipeIndex, identifier, cir.getReturnValue());
    }

    @Inject(method = "getRecipeOutput", at = @At("RETURN"), require = 0)
    private void finepatcher$outputs(IRecipeHandler recipe, int recipeIndex, String identifier,
                                     CallbackInfoReturnable<List<PositionedStack>> cir) {
        NeeMekanismGases.outputs(recipe, recipeIndex, identifier, cir.getReturnValue());
    }
}
