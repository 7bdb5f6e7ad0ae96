/*
 * Hooks two actions on the spawner block. A right-click that is not sneaking, with an empty hand
 * or with fuel, opens the fuel GUI when the tile is fueled. Breaking the block drops the stored
 * fuel as an item entity.
 */
package su.fm.finepatcher.patches.both.mixins.de;

import com.brandon3055.draconicevolution.common.blocks.CustomSpawner;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.fm.finepatcher.core.Guis;
import su.fm.finepatcher.patches.both.DeFuelSpawner;

@Mixin(CustomSpawner.class)
public abstract class MixinCustomSpawnerBlock
{
    /** Right-click with fuel or an empty hand opens the spawner's inventory. Anything else stays vanilla. */
    @Inject(method = "onBlockActivated", at = @At("HEAD"), cancellable = true, require = 0)
    private void finepatcher$deFuelOpen(World world, int x, int y, int z, EntityPlayer player,
                                        int side, float hx, float hy, float hz,
                                        CallbackInfoReturnable<Boolean> cir)
    {
        if (player.func_70093_af())
            return;                  // sneaking keeps the vanilla behaviour
        ItemStack held = player.func_70694_bm();
        // Holding anything that is not fuel leaves the click to the original method.
        if (held != null && !DeFuelSpawner.isFuel(held))
            return;
        // Spawners whose tile lacks the fuel slot keep the original behaviour.
        if (!(world.func_147438_o(x, y, z) instanceof DeFuelSpawner.Fueled))
            return;
        // The GUI is opened only on the server. The client still returns true, so both sides treat
        // the click as handled.
        if (!world.field_72995_K)
            Guis.open(DeFuelSpawner.GUI_ID, player, world, x, y, z);
        // Setting the return value cancels the rest of the original method.
        cir.setReturnValue(true);
    }

    /** The broken spawner drops its fuel. */
    @Inject(method = "breakBlock", at = @At("HEAD"), require = 0)
    private void finepatcher$deFuelDrop(World world, int x, int y, int z, Block block, int meta,
                                        CallbackInfo ci)
    {
        // Drops are made only on the server, so the client never spawns its own copy.
        if (world.field_72995_K)
            return;
        TileEntity te = world.func_147438_o(x, y, z);
        if (!(te instanceof DeFuelSpawner.Fueled))
            return;
        // Slot 0 is the only fuel slot. When it is empty, nothing drops.
        ItemStack s = ((DeFuelSpawner.Fueled) te).func_70301_a(0);
        if (s == null)
            return;
        ((DeFuelSpawner.Fueled) te).func_70299_a(0, null);
        // The item is placed at the centre of the broken block.
        EntityItem e = new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, s);
        // Sets a 10-tick pickup delay on the dropped item.
        e.field_145804_b = 10;
        world.func_72838_d(e);
    }
}
