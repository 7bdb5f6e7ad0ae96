// Stand-in for Dank/Null's container: a row of Dank/Null slots over the player's inventory.
package p455w0rd.danknull.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import p455w0rd.danknull.inventory.DankNullHandler;
import p455w0rd.danknull.inventory.slot.SlotDankNull;

public class ContainerDankNull extends Container {

    public final DankNullHandler handler;

    public ContainerDankNull(InventoryPlayer inventory, DankNullHandler handler) {
        this.handler = handler;
        for (int i = 0; i < handler.func_70302_i_(); i++) {
            func_75146_a(new SlotDankNull(handler, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        for (int i = 0; i < 36; i++) {
            func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 140 + i / 9 * 18));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
