// Stand-in for Dank/Null's utilities: the ore names of a stack.
package p455w0rd.danknull.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class DankUtils {

    public static List<String> getOreNames(ItemStack stack) {
        List<String> names = new ArrayList<>();
        for (int id : OreDictionary.getOreIDs(stack)) {
            names.add(OreDictionary.getOreName(id));
        }
        return names;
    }
}
