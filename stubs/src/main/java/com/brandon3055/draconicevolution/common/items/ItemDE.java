// Stand-in for Draconic Evolution's ItemDE: the base of its items.
package com.brandon3055.draconicevolution.common.items;

import net.minecraft.item.Item;

public class ItemDE extends Item {}
