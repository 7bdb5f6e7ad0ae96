// Stand-in for NotEnoughEnergistics' pattern packet: the recipe that "+" puts into the AE2 pattern terminal, as
// ItemStack NBT by slot.
package com.github.vfyjxf.nee.network.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.nbt.NBTTagCompound;

public class PacketNEIPatternRecipe implements IMessage {

    NBTTagCompound input;
    NBTTagCompound output;

    public PacketNEIPatternRecipe(NBTTagCompound input, NBTTagCompound output) {
        this.input = input;
        this.output = output;
    }
}
