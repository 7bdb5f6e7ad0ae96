// Stand-in for Minecraft 1.7.10's TileEntity (SRG names).
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {

    /** worldObj, xCoord, yCoord, zCoord */
    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    /** getWorldObj */
    public World func_145831_w() {
        return field_145850_b;
    }

    /** markDirty: the chunk would be saved again; the stand-in keeps no chunks */
    public void func_70296_d() {}

    /** updateEntity: one tick */
    public void func_145845_h() {}

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound nbt) {
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound nbt) {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }
}
