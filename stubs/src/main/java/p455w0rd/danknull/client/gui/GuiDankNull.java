// Stand-in for Dank/Null's window, of a held Dank/Null or of its dock.
package p455w0rd.danknull.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;

import p455w0rd.danknull.inventory.DankNullHandler;
import p455w0rd.danknull.inventory.container.ContainerDankNull;

public class GuiDankNull extends GuiContainer {

    private final boolean dock;

    public GuiDankNull(ContainerDankNull container, boolean dock) {
        super(container);
        this.dock = dock;
    }

    public DankNullHandler getDankNullHandler() {
        return ((ContainerDankNull) field_147002_h).handler;
    }

    public boolean isDock() {
        return dock;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
