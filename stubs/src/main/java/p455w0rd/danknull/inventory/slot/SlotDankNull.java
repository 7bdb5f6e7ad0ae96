// Stand-in for Dank/Null's slot.
package p455w0rd.danknull.inventory.slot;

import net.minecraft.inventory.Slot;

import p455w0rd.danknull.inventory.DankNullHandler;

public class SlotDankNull extends Slot {

    public SlotDankNull(DankNullHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }
}
