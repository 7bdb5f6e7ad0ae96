// Stand-in for NEI's PositionedStack: a stack of a recipe at its place in NEI's recipe view.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class PositionedStack {

    public ItemStack item;
    public int relx;
    public int rely;

    public PositionedStack(Object object, int x, int y, boolean genPerms) {
        this.item = (ItemStack) object;
        this.relx = x;
        this.rely = y;
    }
}
