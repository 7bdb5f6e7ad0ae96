// Stand-in for Minecraft 1.7.10's GuiContainer (SRG names): a window over a container, centred on the screen;
// drawing it finds the slot under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {

    /** inventorySlots, xSize, ySize, guiLeft, guiTop, theSlot (under the mouse) */
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    public Slot field_147006_u;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        field_147006_u = null;
        for (Object o : field_147002_h.field_75151_b) {
            Slot s = (Slot) o;
            int x = mouseX - field_147003_i - s.field_75223_e, y = mouseY - field_147009_r - s.field_75221_f;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                field_147006_u = s;
            }
        }
        func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {}
}
