/*
 * Replaces the result of CompressorRecipe.getCost at its head with AvaritiaCompressorCost.cost,
 * which is given the recipe's shadowed product, cost and specific fields.
 */
package su.fm.finepatcher.patches.both.mixins.avaritia;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.fm.finepatcher.patches.both.AvaritiaCompressorCost;

/**
 * Стоимость рецепта компрессора Avaritia берётся из {@link AvaritiaCompressorCost}.
 */
@Mixin(value = CompressorRecipe.class, remap = false)
public abstract class MixinCompressorRecipe {

  @Shadow
  private ItemStack product;
  @Shadow
  private int cost;
  @Shadow
  private boolean specific;

  @Inject(method = "getCost", at = @At("HEAD"), cancellable = true, require = 0)
  private void finepatcher$avCost(CallbackInfoReturnable<Integer> cir) {
    // setReturnValue on a cancellable HEAD injection skips the original body; require = 0 lets
    // loading continue if getCost is not found.
    cir.setReturnValue(AvaritiaCompressorCost.cost(product, cost, specific));
  }
}
