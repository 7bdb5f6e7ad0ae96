// Stand-in for NEI's DefaultOverlayHandler: "+" moves one of each ingredient from the player's slots of the window
// into the grid slot mapped to it (the recipe's place plus the offset), as the player's own clicks would.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class DefaultOverlayHandler implements IOverlayHandler {

    public int offsetx;
    public int offsety;

    public DefaultOverlayHandler(int x, int y) {
        this.offsetx = x;
        this.offsety = y;
    }

    @Override
    public void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean shift) {
        List<PositionedStack> ingredients = recipe.getIngredientStacks(recipeIndex);
        Slot[][] slots = mapIngredSlots(gui, ingredients);
        for (int i = 0; i < ingredients.size(); i++) {
            for (Object o : gui.field_147002_h.field_75151_b) {
                Slot from = (Slot) o;
                ItemStack have = from.func_75211_c();
                if (slots[i].length > 0 && from.field_75224_c instanceof InventoryPlayer && have != null
                        && have.func_77969_a(ingredients.get(i).item) && !slots[i][0].func_75216_d()) {
                    slots[i][0].func_75215_d(from.field_75224_c.func_70298_a(from.getSlotIndex(), 1));
                }
            }
        }
    }

    /** the grid slot at each ingredient's place plus the offset */
    public Slot[][] mapIngredSlots(GuiContainer gui, List<PositionedStack> ingredients) {
        Set<Slot> grid = getCraftMatrixSlots(gui, null);
        Slot[][] result = new Slot[ingredients.size()][0];
        for (int i = 0; i < ingredients.size(); i++) {
            for (Slot s : grid) {
                if (s.field_75223_e == ingredients.get(i).relx + offsetx
                        && s.field_75221_f == ingredients.get(i).rely + offsety) {
                    result[i] = new Slot[]{s};
                }
            }
        }
        return result;
    }

    /** the window's slots that are not the player's */
    protected Set<Slot> getCraftMatrixSlots(GuiContainer gui, IRecipeHandler handler) {
        Set<Slot> slots = new HashSet<>();
        for (Object o : gui.field_147002_h.field_75151_b) {
            if (!(((Slot) o).field_75224_c instanceof InventoryPlayer)) {
                slots.add((Slot) o);
            }
        }
        return slots;
    }
}
