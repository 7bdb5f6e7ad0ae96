// Stand-in for Chromatic Tooltips' HotkeyEnricherEvent: posted while a tooltip is built, so that mods add the key and action lines of the hotkey page.
package com.slprime.chromatictooltips.event;

import com.slprime.chromatictooltips.api.TooltipTarget;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.Map;

public class HotkeyEnricherEvent extends Event {

    public final TooltipTarget target;
    public Map<String, String> hotkeys;

    public HotkeyEnricherEvent(TooltipTarget target, Map<String, String> hotkeys) {
        this.target = target;
        this.hotkeys = hotkeys;
    }
}
