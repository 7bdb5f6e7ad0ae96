/*
 * Gives the custom spawner tile a one-slot fuel inventory and a charge counter. It implements
 * Fueled, which the spawner logic and block find by instanceof. Each server tick hands the tile to
 * DeFuelSpawner.reload. Fuel and charges are saved to NBT after the original write and restored
 * after the original read. The slot methods serve the container opened from the block.
 */
package su.fm.finepatcher.patches.both.mixins.de;

import com.brandon3055.draconicevolution.common.tileentities.TileCustomSpawner;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.fm.finepatcher.patches.both.DeFuelSpawner;

@Mixin(TileCustomSpawner.class)
public abstract class MixinTileCustomSpawner extends TileEntity implements DeFuelSpawner.Fueled
{
    /**
     * Holds the fuel stack, or null when the slot is empty.
     */
    @Unique private ItemStack finepatcher$fuel;

    /**
     * The remaining spawn charges. The spawner logic decrements this by one per spawn.
     */
    @Unique private int finepatcher$chargesLeft;

    @Override
    public int finepatcher$charges()
    {
        return finepatcher$chargesLeft;
    }

    @Override
    public void finepatcher$setCharges(int charges)
    {
        // Negative input clamps to zero, for example -1 becomes 0.
        finepatcher$chargesLeft = Math.max(0, charges);
    }

    // Server side only: hand the tile to DeFuelSpawner every tick
    @Inject(method = "updateEntity", at = @At("HEAD"), require = 0)
    private void finepatcher$deFuelTick(CallbackInfo ci)
    {
        // Does nothing without a world or on the client.
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        DeFuelSpawner.reload(this);
    }

    @Inject(method = "writeToNBT", at = @At("TAIL"), require = 0)
    private void finepatcher$deFuelWrite(NBTTagCompound tag, CallbackInfo ci)
    {
        NBTTagCompound item = new NBTTagCompound();
        // An empty compound is still written when there is no fuel, so the Item0 key always
        // exists.
        if (finepatcher$fuel != null)
            finepatcher$fuel.func_77955_b(item);
        tag.func_74782_a("Item0", item);
        // Charges are stored as a short and capped at 32767, for example 40000 is saved as 32767.
        tag.func_74777_a("Charges", (short) Math.min(finepatcher$chargesLeft, Short.MAX_VALUE));
    }

    @Inject(method = "readFromNBT", at = @At("TAIL"), require = 0)
    private void finepatcher$deFuelRead(NBTTagCompound tag, CallbackInfo ci)
    {
        // A missing Item0 reads as an empty compound.
        finepatcher$fuel = ItemStack.func_77949_a(tag.func_74775_l("Item0"));
        finepatcher$chargesLeft = tag.func_74765_d("Charges");
    }

    // === the fuel slot ===
    public int func_70302_i_()
    {
        // There is a single slot, index 0.
        return 1;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return slot == 0 ? finepatcher$fuel : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int count)
    {
        // Other slots, or an empty fuel slot, give nothing.
        if (slot != 0 || finepatcher$fuel == null)
            return null;
        ItemStack out;

        // If the request covers the whole stack, the stack itself is handed out. With 5 held and 8
        // asked, all 5 go out and the slot empties. Otherwise the stack is split: with 10 held and
        // 4 asked, 4 go out and 6 stay.
        if (finepatcher$fuel.field_77994_a <= count)
        {
            out = finepatcher$fuel;
            finepatcher$fuel = null;
        }
        else
        {
            out = finepatcher$fuel.func_77979_a(count);
            // The slot is cleared if the split left the stack at size 0.
            if (finepatcher$fuel.field_77994_a == 0)
                finepatcher$fuel = null;
        }

        func_70296_d();
        return out;
    }

    public ItemStack func_70304_b(int slot)
    {
        // Returns null on close, so closing the GUI leaves the fuel in the tile.
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot != 0)
            return;
        // The given stack is stored as is and trimmed in place to the limit, for example 80
        // becomes 64.
        finepatcher$fuel = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_())
            stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    public String func_145825_b()
    {
        // The name is a translation key, not a custom name.
        return "container.finepatcher.deFuelSpawner";
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // The inventory is usable only while this tile is still at its position and the player is
        // within 8 blocks (a squared distance of 64).
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
                && player.func_70092_e(field_145851_c + 0.5, field_145848_d + 0.5,
                field_145849_e + 0.5) <= 64.0D;
    }

    /**
     * Opening and closing the inventory need no action.
     */
    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Slot 0 accepts only fuel items.
        return slot == 0 && DeFuelSpawner.isFuel(stack);
    }
}
