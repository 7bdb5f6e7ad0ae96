package su.fm.finepatcher.patches.both.mixins.avaritia;

import fox.spiteful.avaritia.crafting.Grinder;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.fm.finepatcher.patches.both.AvaritiaOreNames;

/**
 * Every ore dictionary lookup of Avaritia's recipe registration goes to {@link AvaritiaOreNames#ores}, which
 * creates no empty ore names.
 */
@Mixin(value = Grinder.class, remap = false)
public abstract class MixinGrinder {

    /**
     * All call sites of getOres in artsAndCrafts. The handler's name is what AvaritiaOreNames.problem looks for.
     */
    @Redirect(method = "artsAndCrafts",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/oredict/OreDictionary;getOres(Ljava/lang/String;)Ljava/util/ArrayList;"),
            require = 0)
    private static ArrayList<ItemStack> finepatcher$avOres(String name) {
        return AvaritiaOreNames.ores(name);
    }
}
