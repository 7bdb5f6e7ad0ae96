package su.fm.finepatcher.patches.client;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

/**
 * Owner line for the tooltip of Avaritia's Armok orb.
 */
public final class AvaritiaOrbOwner
{
    private AvaritiaOrbOwner()
    {
    }

    /**
     * Adds the current owner line whenever the stack has a tag.
     */
    public static void addOwner(ItemStack stack, List<String> tooltip)
    {
        // A null stack or a stack without a tag adds nothing. A tag without ownerName shows an
        // empty name after the label.
        NBTTagCompound tag = stack == null ? null : stack.func_77978_p();
        if (tag != null)
            tooltip.add(StatCollector.func_74838_a("tooltip.owner.currentowner") + " "
                    + tag.func_74779_i("ownerName"));
    }

    /**
     * @return null if Blood Magic is not installed or the orb's tooltip shows its owner,
     *     otherwise the problem.
     */
    public static String problem()
    {
        // Without Blood Magic there is nothing to check, so it reports no problem.
        if (!Loader.isModLoaded("AWWayofTime"))
            return null;

        Item orb = GameRegistry.findItem("Avaritia", "Orb_Armok");

        if (orb == null)
            return "Avaritia:Orb_Armok is not registered";

        ItemStack stack = new ItemStack(orb);
        NBTTagCompound tag = new NBTTagCompound();
        // A marker owner name that the loop below looks for at the end of a line.
        tag.func_74778_a("ownerName", "finepatcher");
        stack.func_77982_d(tag);

        List<String> tooltip = new ArrayList<>();
        try
        {
            // The player argument is null, so a tooltip that needs a player throws and is
            // reported.
            orb.func_77624_a(stack, null, tooltip, false);
        }
        catch (Throwable t)
        {
            return "the tooltip still fails: " + t;
        }

        for (String line : tooltip)
            if (line.endsWith(" finepatcher"))
                return null;

        return "no owner line in the tooltip " + tooltip;
    }
}
