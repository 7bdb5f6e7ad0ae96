// Stand-in for Draconic Evolution's stabilized spawner tile: its spawner logic runs each tick, and the entity kind
// is kept in NBT.
package com.brandon3055.draconicevolution.common.tileentities;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileCustomSpawner extends TileEntity {

    public final CustomSpawnerBaseLogic logic = new CustomSpawnerBaseLogic() {
        @Override
        public World getSpawnerWorld() {
            return field_145850_b;
        }

        @Override
        public int getSpawnerX() {
            return field_145851_c;
        }

        @Override
        public int getSpawnerY() {
            return field_145848_d;
        }

        @Override
        public int getSpawnerZ() {
            return field_145849_e;
        }
    };

    @Override
    public void func_145845_h() {
        logic.updateSpawner();
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74778_a("EntityName", logic.entityName);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        logic.entityName = nbt.func_74779_i("EntityName");
    }
}
