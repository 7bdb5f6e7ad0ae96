// Stand-in for Minecraft 1.7.10's NBTBase: the common type of the NBT tags.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** copy */
    public abstract NBTBase func_74737_b();
}
