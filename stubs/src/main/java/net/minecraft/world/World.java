// Stand-in for Minecraft 1.7.10's World (SRG names): blocks and tile entities kept by position, and the entities
// spawned into it. A world is the server's or, with isRemote, the client's.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;

public class World {

    /** isRemote: this is the client's world */
    public final boolean field_72995_K;

    /** loadedEntityList */
    public final List field_72996_f = new ArrayList();

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    private static List<Integer> at(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    /** setBlock: the block's tile entity comes with it */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        func_147468_f(x, y, z);
        blocks.put(at(x, y, z), block);
        TileEntity tile = block.createTileEntity(this, meta);
        if (tile != null) {
            func_147455_a(x, y, z, tile);
        }
        return true;
    }

    /** setBlockToAir: the old block breaks */
    public boolean func_147468_f(int x, int y, int z) {
        Block old = blocks.remove(at(x, y, z));
        if (old != null) {
            old.func_149749_a(this, x, y, z, old, 0);
        }
        return old != null;
    }

    /** getTileEntity */
    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(at(x, y, z));
    }

    /** setTileEntity */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(at(x, y, z), tile);
    }

    /** removeTileEntity */
    public void func_147475_p(int x, int y, int z) {
        tiles.remove(at(x, y, z));
    }

    /** markBlockForUpdate: the game would resend the block to the players; the stand-in has no network */
    public void func_147471_g(int x, int y, int z) {}

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    /** updateEntities: one tick of every tile entity */
    public void func_72939_s() {
        for (TileEntity t : new ArrayList<>(tiles.values())) {
            t.func_145845_h();
        }
    }
}
