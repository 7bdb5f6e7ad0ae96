/*
 * Replaces the magnet's bauble type with the one from DeMagnetBauble. The head injection sets the
 * return value, and that cancels the original body.
 */
package su.fm.finepatcher.patches.both.mixins.de;

import com.brandon3055.draconicevolution.common.items.tools.Magnet;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.fm.finepatcher.patches.both.DeMagnetBauble;

@Mixin(value = Magnet.class, remap = false)
public abstract class MixinMagnet
{
    /**
     * The stack argument is ignored, so every call returns the same type. The raw
     * CallbackInfoReturnable is why the unchecked warning is suppressed.
     */
    @Inject(method = "getBaubleType", at = @At("HEAD"), cancellable = true, require = 0)
    private void finepatcher$deMagnetType(ItemStack stack,
                                          CallbackInfoReturnable cir)
    {
        //noinspection unchecked
        cir.setReturnValue(DeMagnetBauble.type());
    }
}
