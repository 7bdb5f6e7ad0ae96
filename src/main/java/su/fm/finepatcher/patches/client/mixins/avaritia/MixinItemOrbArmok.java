package su.fm.finepatcher.patches.client.mixins.avaritia;

import fox.spiteful.avaritia.compat.bloodmagic.ItemOrbArmok;

import java.util.List;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.fm.finepatcher.patches.client.AvaritiaOrbOwner;

/**
 * Replaces the Armok Orb's {@code addBindingInformation} call in its tooltip with
 * {@link AvaritiaOrbOwner#addOwner}, which writes the owner line instead. Both the dev name
 * {@code addInformation} and the SRG name {@code func_77624_a} are listed since remap is off.
 */
@Mixin(value = ItemOrbArmok.class, remap = false)
public abstract class MixinItemOrbArmok {

    /**
     * require = 0 leaves a missing call site as a silent no-op. A redirect replaces the call, so
     * addBindingInformation never runs here.
     */
    @Redirect(method = { "addInformation", "func_77624_a" },
            at = @At(value = "INVOKE",
                    target = "Lfox/spiteful/avaritia/compat/bloodmagic/ItemOrbArmok;addBindingInformation(Lnet/minecraft/item/ItemStack;Ljava/util/List;)V"),
            require = 0)
    private void finepatcher$orbOwner(ItemOrbArmok self, ItemStack stack, List<String> tooltip) {
        // The receiver is unused; only the stack and tooltip list go to addOwner, which fills the
        // list in place.
        AvaritiaOrbOwner.addOwner(stack, tooltip);
    }
}
