// Stand-in for Chromatic Tooltips' ContextInfoEnricherEvent: posted while a tooltip is built, so that mods add the first lines of the tooltip.
package com.slprime.chromatictooltips.event;

import com.slprime.chromatictooltips.api.TooltipTarget;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.List;

public class ContextInfoEnricherEvent extends Event {

    public final TooltipTarget target;
    public List<Object> tooltip;

    public ContextInfoEnricherEvent(TooltipTarget target, List<Object> tooltip) {
        this.target = target;
        this.tooltip = tooltip;
    }
}
