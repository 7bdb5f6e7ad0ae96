// Stand-in for GTNH Draconic Evolution's magnet: a bauble of the UNIVERSAL type of Baubles Expanded.
package com.brandon3055.draconicevolution.common.items.tools;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.brandon3055.draconicevolution.common.items.ItemDE;

import net.minecraft.item.ItemStack;

public class Magnet extends ItemDE implements IBauble {

    /** Names UNIVERSAL: with a Baubles that lacks it, this fails. */
    @Override
    public BaubleType getBaubleType(ItemStack stack) {
        return BaubleType.valueOf("UNIVERSAL");
    }
}
