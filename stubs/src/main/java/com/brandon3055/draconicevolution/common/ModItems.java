// Stand-in for Draconic Evolution's ModItems: its items, set at its preInit.
package com.brandon3055.draconicevolution.common;

import com.brandon3055.draconicevolution.common.items.ItemDE;

public class ModItems {

    public static ItemDE magnet;
}
