// Stand-in for GTNH Avaritia's Armok orb: its tooltip calls a binding method of Blood Magic 1.8 that our Blood
// Magic 1.3.3 does not have.
package fox.spiteful.avaritia.compat.bloodmagic;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemOrbArmok extends Item {

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        addBindingInformation(stack, list);
    }

    /** Blood Magic 1.8's binding line: absent from Blood Magic 1.3.3, so the call fails to link. */
    public void addBindingInformation(ItemStack stack, List<String> list) {
        throw new NoSuchMethodError("WayofTime.alchemicalWizardry.api.items.interfaces.IBindable.addBindingInformation");
    }
}
