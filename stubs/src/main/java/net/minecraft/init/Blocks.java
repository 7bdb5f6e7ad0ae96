// Stand-in for Minecraft 1.7.10's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    /** air */
    public static final Block field_150350_a = new Block();
}
