// Stand-in for Chromatic Tooltips' tooltip target: the stack whose tooltip is built.
package com.slprime.chromatictooltips.api;

import net.minecraft.item.ItemStack;

public class TooltipTarget {

    private final ItemStack item;

    public TooltipTarget(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
