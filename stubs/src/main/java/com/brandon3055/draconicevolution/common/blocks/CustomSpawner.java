// Stand-in for Draconic Evolution's stabilized spawner block; its tile entity is a TileCustomSpawner.
package com.brandon3055.draconicevolution.common.blocks;

import com.brandon3055.draconicevolution.common.tileentities.TileCustomSpawner;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class CustomSpawner extends Block {

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        super.func_149749_a(world, x, y, z, block, meta);
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new TileCustomSpawner();
    }
}
