package su.fm.finepatcher.patches.both.mixins.tconstruct;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.fm.finepatcher.patches.both.TConstructGears;

import tconstruct.plugins.gears.TinkerGears;

/**
 * The gear loop of TConstruct's TinkerGears.postInit goes through {@link TConstructGears}: its ore lookup and its
 * fluid lookups, so that an empty gear name gets no fluid and is skipped, and its end.
 */
@Mixin(value = TinkerGears.class, remap = false)
public abstract class MixinTinkerGears {

    @Redirect(method = "postInit",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/oredict/OreDictionary;getOres(Ljava/lang/String;)Ljava/util/ArrayList;"),
            require = 0)
    private ArrayList<ItemStack> finepatcher$gearOres(String name) {
        return TConstructGears.ores(name);
    }

    // Every fluid lookup of the loop, for the material as named, in lower case and as ".molten".
    @Redirect(method = "postInit",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/fluids/FluidRegistry;getFluid(Ljava/lang/String;)Lnet/minecraftforge/fluids/Fluid;"),
            require = 0)
    private Fluid finepatcher$gearFluid(String fluidKey) {
        return TConstructGears.fluid(fluidKey);
    }

    @Inject(method = "postInit", at = @At("RETURN"), require = 0)
    private void finepatcher$gearsDone(FMLPostInitializationEvent event, CallbackInfo ci) {
        TConstructGears.done();
    }
}
