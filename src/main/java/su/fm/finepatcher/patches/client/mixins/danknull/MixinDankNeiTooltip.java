package su.fm.finepatcher.patches.client.mixins.danknull;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import p455w0rd.danknull.client.gui.NEITooltipHandler;

import su.fm.finepatcher.patches.client.DankNullChromatic;

/** DankNull — skip the NEI tooltip handler while {@link DankNullChromatic} is active. */
@Mixin(value = NEITooltipHandler.class, remap = false)
public abstract class MixinDankNeiTooltip {

    // While active, the tooltip is returned unchanged instead of running the handler's body.
    @Inject(method = "handleItemTooltip", at = @At("HEAD"), cancellable = true, require = 0)
    private void finepatcher$dankTip(GuiContainer gui, ItemStack stack, int mouseX, int mouseY,
                                     List<String> tip, CallbackInfoReturnable<List<String>> cir) {
        // Setting a return value in a cancellable HEAD inject also cancels, so the handler's body
        // is skipped. When inactive, nothing happens and the handler runs as usual.
        if (DankNullChromatic.active()) cir.setReturnValue(tip);
    }
}
