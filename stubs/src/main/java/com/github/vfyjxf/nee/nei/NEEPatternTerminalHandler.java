// Stand-in for NotEnoughEnergistics' overlay handler of the AE2 pattern terminal: "+" sends the NEI recipe to the
// server as a pattern, items counted times the multiplier, fluids as NEI fluid display stacks.
package com.github.vfyjxf.nee.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.item.ItemFluidDisplay;
import codechicken.nei.recipe.IOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;

import com.github.vfyjxf.nee.network.NEENetworkHandler;
import com.github.vfyjxf.nee.network.packet.PacketNEIPatternRecipe;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NEEPatternTerminalHandler implements IOverlayHandler {

    @Override
    public void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean shift) {
        transferRecipe(gui, recipe, recipeIndex, 1);
    }

    public int transferRecipe(GuiContainer gui, IRecipeHandler handler, int recipeIndex, int multiplier) {
        multiplier = Math.max(1, multiplier);
        NEENetworkHandler.getInstance().sendToServer(packRecipe(handler, recipeIndex, multiplier));
        return 0;
    }

    private PacketNEIPatternRecipe packRecipe(IRecipeHandler handler, int recipeIndex, int multiplier) {
        PositionedStack result = handler.getResultStack(recipeIndex);
        return new PacketNEIPatternRecipe(pack(handler.getIngredientStacks(recipeIndex), multiplier),
                pack(result == null ? Collections.emptyList() : Collections.singletonList(result), multiplier));
    }

    private static NBTTagCompound pack(List<PositionedStack> stacks, int multiplier) {
        NBTTagCompound all = new NBTTagCompound();
        int i = 0;
        for (PositionedStack p : stacks) {
            if (p == null || p.item == null) {
                continue;
            }
            ItemStack s = p.item.func_77946_l();
            if (!(s.func_77973_b() instanceof ItemFluidDisplay)) {
                s.field_77994_a *= multiplier;
            }
            all.func_74782_a("#" + i++, s.func_77955_b(new NBTTagCompound()));
        }
        return all;
    }
}
