// Stand-in for NEI's GuiContainerManager: the slot under the mouse in a window.
package codechicken.nei.guihook;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

public class GuiContainerManager {

    public static Slot getSlotMouseOver(GuiContainer window) {
        return window.field_147006_u;
    }
}
