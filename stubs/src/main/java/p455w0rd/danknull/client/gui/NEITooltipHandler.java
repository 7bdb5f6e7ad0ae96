// Stand-in for Dank/Null's NEI tooltip handler: in the Dank/Null window it adds Dank/Null's own lines (the true
// count) under the hovered stack's tooltip.
package p455w0rd.danknull.client.gui;

import codechicken.nei.guihook.GuiContainerManager;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class NEITooltipHandler {

    public List<String> handleItemTooltip(GuiContainer gui, ItemStack stack, int mouseX, int mouseY,
            List<String> tip) {
        Slot s = gui instanceof GuiDankNull ? GuiContainerManager.getSlotMouseOver(gui) : null;
        if (stack != null && s != null) {
            ItemStack stored = ((GuiDankNull) gui).getDankNullHandler().getStackInSlot(s.getSlotIndex());
            tip.add(StatCollector.func_74838_a("dn.count.desc") + ": "
                    + (stored == null ? stack.field_77994_a : stored.field_77994_a));
        }
        return tip;
    }
}
