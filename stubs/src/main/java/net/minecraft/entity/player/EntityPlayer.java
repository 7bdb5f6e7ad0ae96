// Stand-in for Minecraft 1.7.10's EntityPlayer (SRG names); openGui hands on to FML's gui handlers.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {

    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);

    /** openContainer: the window open on the server, or null */
    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
    }

    /** getHeldItem */
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    /** FML: the server half of the mod's window on a server world, the client half on a client world */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, id, world, x, y, z);
            if (gui != null) {
                Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
            }
        } else {
            Container c = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, id, world, x, y, z);
            if (c != null) {
                field_71070_bA = c;
            }
        }
    }
}
