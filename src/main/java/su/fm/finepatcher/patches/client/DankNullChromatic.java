/*
 * Registers, only when Chromatic Tooltips is loaded, an instance on the Forge event bus whose
 * three handlers feed Dank/Null tooltip data into Chromatic events. Each handler first resolves
 * the hovered Dank/Null slot through slot() and returns early when there is none. stackSize
 * overwrites the amount, context inserts mode lines at the top of the tooltip, and hotkeys adds
 * key/action pairs. The registered flag, set only after bus registration succeeds, is what
 * active() and problem() report, so register must run before either can report success.
 */
package su.fm.finepatcher.patches.client;

import codechicken.nei.guihook.GuiContainerManager;

import com.slprime.chromatictooltips.event.ContextInfoEnricherEvent;
import com.slprime.chromatictooltips.event.HotkeyEnricherEvent;
import com.slprime.chromatictooltips.event.StackSizeEnricherEvent;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

import p455w0rd.danknull.api.DankNullItemModes;
import p455w0rd.danknull.client.ClientSlotCache;
import p455w0rd.danknull.client.gui.GuiDankNull;
import p455w0rd.danknull.init.ModConfig;
import p455w0rd.danknull.inventory.DankNullHandler;
import p455w0rd.danknull.inventory.container.ContainerDankNull;
import p455w0rd.danknull.inventory.slot.SlotDankNull;
import p455w0rd.danknull.util.DankUtils;

/**
 * Dank/Null and Chromatic Tooltips together (client).
 *
 * What Dank/Null's own tooltip showed in its GUI is fed into the Chromatic
 * enrichers (ContextInfoEnricherEvent / HotkeyEnricherEvent /
 * StackSizeEnricherEvent): the first lines, the hotkey page and the quantity line.
 */
public final class DankNullChromatic {

    /**
     * Volatile so that the single write in register is seen by threads that later call active or
     * problem.
     */
    private static volatile boolean registered;

    public static boolean active() {
        return registered;
    }

    public static void register() {
        // Without Chromatic the listener is never registered and the flag stays false. problem
        // treats that case as working, not as a failure.
        if (!Loader.isModLoaded("chromatictooltips")) return;
        MinecraftForge.EVENT_BUS.register(new DankNullChromatic());
        registered = true;
    }

    /**
     * The slot Dank/Null's tooltip is built for : the hovered slot of the open
     * Dank/Null GUI, only while it still holds the hovered item.
     */
    private static Slot slot(ItemStack item) {
        if (item == null || !(Minecraft.func_71410_x().field_71462_r instanceof GuiDankNull)) return null;
        GuiDankNull gui = (GuiDankNull) Minecraft.func_71410_x().field_71462_r;
        Slot s = GuiContainerManager.getSlotMouseOver(gui);
        // Rejects any slot that is not a SlotDankNull, is empty, or no longer matches the hovered
        // stack by a reference comparison. A slot whose contents changed since the tooltip target
        // was taken therefore yields null, and every handler skips it.
        if (!(s instanceof SlotDankNull) || !s.func_75216_d() || s.func_75211_c().func_77973_b() != item.func_77973_b()) return null;
        return s;
    }

    /**
     * Mirrors Dank/Null's ore-dictionary filter. Example: with both lists enabled, an item that is
     * blacklisted but whitelisted is still shown through the second clause. With neither list
     * enabled, every item is shown.
     */
    private static boolean oreShown(ItemStack stack) {
        return (ModConfig.isOreDictBlacklistEnabled() && !ModConfig.isItemOreDictBlacklisted(stack))
                || (ModConfig.isOreDictWhitelistEnabled() && ModConfig.isItemOreDictWhitelisted(stack))
                || (!ModConfig.isOreDictBlacklistEnabled() && !ModConfig.isOreDictWhitelistEnabled());
    }

    private static boolean isBlock(ItemStack stack) {
        Block b = Block.func_149634_a(stack.func_77973_b());
        // Only a stack whose block lookup gives a non-null block other than this Blocks constant
        // counts. This gates both the placement line and the place hotkey.
        return b != null && b != Blocks.field_150350_a;
    }

    /** The real Dank/Null count : the container cache, else the handler's stack. */
    @SubscribeEvent
    public void stackSize(StackSizeEnricherEvent e) {
        Slot s = slot(e.target.getItem());
        if (s == null) return;
        // The cast holds because slot() returns non-null only while the current screen is a
        // GuiDankNull.
        e.stackAmount = trueCount((GuiDankNull) Minecraft.func_71410_x().field_71462_r, s);
    }

    private static int trueCount(GuiDankNull gui, Slot s) {
        if (gui.field_147002_h instanceof ContainerDankNull) {
            int cached = ClientSlotCache.get((ContainerDankNull) gui.field_147002_h, s.getSlotIndex());
            // A negative cache value means no entry, so the code falls through to the handler.
            // Example: cache -1 and a handler stack of 5000 gives 5000.
            if (cached >= 0) return cached;
        }
        DankNullHandler h = gui.getDankNullHandler();
        ItemStack hs = h == null ? null : h.getStackInSlot(s.getSlotIndex());
        // A null or empty handler stack falls back to the slot's own stack size.
        return hs != null && hs.field_77994_a > 0 ? hs.field_77994_a : s.func_75211_c().field_77994_a;
    }

    /**
     * Placement / extraction mode and ore dictionary, as Dank/Null draws them,
     * into the Chromatic context enrichers.
     */
    @SubscribeEvent
    public void context(ContextInfoEnricherEvent e) {
        Slot s = slot(e.target.getItem());
        if (s == null) return;
        GuiDankNull gui = (GuiDankNull) Minecraft.func_71410_x().field_71462_r;
        DankNullHandler h = gui.getDankNullHandler();
        // Without a handler there are no modes to read, so no lines are added.
        if (h == null) return;
        ItemStack stack = s.func_75211_c();
        int i = s.getSlotIndex();
        int at = 0;
        // Each insert goes at index at, which then grows. This keeps placement, extraction and ore
        // lines in that order, ahead of Chromatic's existing lines.
        List<Object> lines = e.tooltip;

        DankNullItemModes.ItemPlacementMode place = h.getPlacementMode(i);
        // The placement line is skipped in dock mode and for stacks that are not blocks, which
        // matches the place-toggle hotkey.
        if (!gui.isDock() && place != null && isBlock(stack)) {
            String extract = StatCollector.func_74838_a("dn.extract.desc");
            String put = StatCollector.func_74838_a("dn.place.desc");
            // The extract wording in the mode tooltip is swapped for the place wording, first in
            // lower case, then in its original case. Locale.ENGLISH keeps the lowercasing
            // independent of the player's locale.
            lines.add(at++, StatCollector.func_74838_a("dn.placement_mode.desc") + ": "
                    + place.getTooltip()
                    .replace(extract.toLowerCase(Locale.ENGLISH), put.toLowerCase(Locale.ENGLISH))
                    .replace(extract, put));
        }
        DankNullItemModes.ItemExtractionMode extractMode = h.getExtractionMode(i);
        if (extractMode != null) {
            lines.add(at++, StatCollector.func_74838_a("dn.extract_mode.desc") + ": " + extractMode.getTooltip());
        }
        if (oreShown(stack) && OreDictionary.getOreIDs(stack).length > 0) {
            String mode = StatCollector.func_74838_a(h.isOre(i) ? "dn.enabled.desc" : "dn.disabled.desc");
            List<String> names = DankUtils.getOreNames(stack);
            // The ore names are appended in gray parentheses only when the list is non-empty.
            // Otherwise the line ends with the enabled or disabled word.
            lines.add(at++, StatCollector.func_74838_a("dn.ore_dictionary.desc")
                    + ": " + mode + (names.isEmpty() ? "" : EnumChatFormatting.GRAY + " ("
                    + String.join(", ", names) + ")"));
        }
    }

    /**
     * The click hotkeys, as Dank/Null lists them, into the Chromatic hotkeys.
     * "Set selected" is left out where the slot is already the selected one.
     */
    @SubscribeEvent
    public void hotkeys(HotkeyEnricherEvent e) {
        Slot s = slot(e.target.getItem());
        if (s == null) return;
        GuiDankNull gui = (GuiDankNull) Minecraft.func_71410_x().field_71462_r;
        DankNullHandler h = gui.getDankNullHandler();
        ItemStack stack = s.func_75211_c();
        Map<String, String> keys = e.hotkeys;
        put(keys, "dn.ctrl_click_change.desc");
        if (!gui.isDock() && isBlock(stack)) put(keys, "dn.p_click_toggle.desc");
        // A null handler also hides this hotkey. Unlike context, the other hotkeys are still
        // added.
        if (h != null && h.getSelected() != s.getSlotIndex()) put(keys, "dn.alt_click_set.desc");
        // Uses the same condition as the ore line in context, so the hotkey and the line appear
        // together.
        if (oreShown(stack) && OreDictionary.getOreIDs(stack).length > 0) put(keys, "dn.o_click_toggle.desc");
    }

    /** Splits the lang text at " - " or " to " into key and action. */
    private static void put(Map<String, String> keys, String langKey) {
        String text = StatCollector.func_74838_a(langKey);
        int dash = text.indexOf(" - ");
        int to = text.indexOf(" to ");
        // " - " wins whenever present, even if " to " comes earlier, and a separator at index 0 is
        // ignored. Example: "Ctrl + Click - change" gives key "Ctrl + Click" and action "change".
        // Text with neither separator becomes a key with an empty action. A repeated key
        // overwrites the earlier one.
        if (dash > 0) keys.put(text.substring(0, dash).trim(), text.substring(dash + 3).trim());
        else if (to > 0) keys.put(text.substring(0, to).trim(), text.substring(to + 4).trim());
        else keys.put(text, "");
    }

    /**
     * Null when the patch works (or Chromatic is absent), otherwise what is
     * wrong: the listener is not registered or the hook is missing.
     */
    public static String problem() {
        // Checking the mod comes first, so a missing Chromatic reports success even though the
        // flag is false.
        if (!Loader.isModLoaded("chromatictooltips")) return null;
        if (!registered) return "listener not registered";
        try {
            // Passing false to forName loads the class without running its static initializer.
            for (Method m : Class
                    .forName("p455w0rd.danknull.client.gui.NEITooltipHandler", false,
                            DankNullChromatic.class.getClassLoader())
                    .getDeclaredMethods()) {
                // The check looks for a declared method whose name contains this marker; the first
                // match ends the scan as working.
                if (m.getName().contains("finepatcher$dankTip")) return null;
            }
            return "hook missing in NEITooltipHandler (other Dank/Null version?)";
        } catch (Throwable t) {
            return "check failed: " + t;
        }
    }

    /**
     * Private constructor, because instances are created only inside register.
     */
    private DankNullChromatic() {}
}
