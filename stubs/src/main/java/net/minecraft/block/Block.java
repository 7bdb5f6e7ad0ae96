// Stand-in for Minecraft 1.7.10's Block (SRG names), with Forge's createTileEntity.
package net.minecraft.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Block {

    /** onBlockActivated: true when the block used the click */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: the block's tile entity goes with it */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        world.func_147475_p(x, y, z);
    }

    /** Forge: the tile entity of a new block of this kind, or null */
    public TileEntity createTileEntity(World world, int meta) {
        return null;
    }

    /** getBlockFromItem: air for an item that places no block */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
    }
}
