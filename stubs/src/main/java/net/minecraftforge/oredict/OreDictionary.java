// Stand-in for Forge's OreDictionary: stacks by ore name, names numbered in the order they were created. As in
// Forge, asking getOres for an unknown name creates it, empty.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {

    private static final Map<String, ArrayList<ItemStack>> ORES = new LinkedHashMap<>();

    public static synchronized ArrayList<ItemStack> getOres(String name) {
        return ORES.computeIfAbsent(name, n -> new ArrayList<>());
    }

    public static synchronized boolean doesOreNameExist(String name) {
        return ORES.containsKey(name);
    }

    public static synchronized String[] getOreNames() {
        return ORES.keySet().toArray(new String[0]);
    }

    public static synchronized void registerOre(String name, ItemStack ore) {
        getOres(name).add(ore);
    }

    public static synchronized String getOreName(int id) {
        List<String> names = new ArrayList<>(ORES.keySet());
        return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
    }

    /** the ids of the names that hold this item and damage */
    public static synchronized int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<>();
        int id = 0;
        for (List<ItemStack> ores : ORES.values()) {
            for (ItemStack s : ores) {
                if (stack != null && s.func_77969_a(stack)) {
                    ids.add(id);
                    break;
                }
            }
            id++;
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }
}
