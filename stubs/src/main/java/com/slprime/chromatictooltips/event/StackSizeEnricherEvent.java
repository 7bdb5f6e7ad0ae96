// Stand-in for Chromatic Tooltips' StackSizeEnricherEvent: posted while a tooltip is built, so that mods add the amount shown for the stack.
package com.slprime.chromatictooltips.event;

import com.slprime.chromatictooltips.api.TooltipTarget;

import cpw.mods.fml.common.eventhandler.Event;

public class StackSizeEnricherEvent extends Event {

    public final TooltipTarget target;
    public int stackAmount;

    public StackSizeEnricherEvent(TooltipTarget target, int stackAmount) {
        this.target = target;
        this.stackAmount = stackAmount;
    }
}
