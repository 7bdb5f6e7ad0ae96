// Stand-in for NEI 2.9's ItemFluidDisplay: an item stack that shows an amount of a fluid; the fluid and the amount
// are kept in its NBT (fluid, neiFluidDisplayAmount).
package codechicken.nei.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class ItemFluidDisplay extends Item {

    /** the one display item, registered by NEI */
    public static final ItemFluidDisplay ITEM = new ItemFluidDisplay();

    public static ItemStack createStack(FluidStack fluid) {
        if (fluid == null || fluid.getFluid() == null) {
            return null;
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("fluid", fluid.getFluid().getName());
        tag.func_74772_a("neiFluidDisplayAmount", fluid.amount);
        ItemStack stack = new ItemStack(ITEM);
        stack.func_77982_d(tag);
        return stack;
    }

    public FluidStack getFluid(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        Fluid fluid = tag == null ? null : FluidRegistry.getFluid(tag.func_74779_i("fluid"));
        return fluid == null ? null : new FluidStack(fluid, (int) tag.func_74763_f("neiFluidDisplayAmount"));
    }
}
