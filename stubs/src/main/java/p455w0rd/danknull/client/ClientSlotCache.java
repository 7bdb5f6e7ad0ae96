// Stand-in for Dank/Null's client cache of the slot counts that its server sends.
package p455w0rd.danknull.client;

import p455w0rd.danknull.inventory.container.ContainerDankNull;

public class ClientSlotCache {

    /** -1: nothing cached; the stand-in server sends no slot counts */
    public static int get(ContainerDankNull container, int slot) {
        return -1;
    }
}
