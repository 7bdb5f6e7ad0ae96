package su.fm.finepatcher.patches.client.mixins.nee;

import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.fm.finepatcher.patches.client.NeeFluidScale;

/**
 * NotEnoughEnergistics: the pattern packet of NEI's "+" is scaled by {@link NeeFluidScale} before it is sent.
 */
@Mixin(targets = "com.github.vfyjxf.nee.nei.NEEPatternTerminalHandler", remap = false)
public abstract class MixinNEEPatternTerminalHandler {

    /**
     * The target is named by string, like the Mekanism processor, and require = 0 lets a missing send pass. The
     * multiplier is the argument as transferRecipe has set it, at least 1.
     */
    @Redirect(method = "transferRecipe",
            at = @At(value = "INVOKE",
                    target = "Lcpw/mods/fml/common/network/simpleimpl/SimpleNetworkWrapper;sendToServer(Lcpw/mods/fml/common/network/simpleimpl/IMessage;)V"),
            require = 0)
    private void finepatcher$neeScale(SimpleNetworkWrapper network, IMessage packet, GuiContainer gui,
                                      IRecipeHandler handler, int recipeIndex, int multiplier) {
        NeeFluidScale.scale(packet, multiplier);
        network.sendToServer(packet);
    }
}
