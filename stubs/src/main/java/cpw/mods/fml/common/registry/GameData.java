// Stand-in for FML's GameData: the item and block registries.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameData {

    /**
     * Starts empty here; FML's registries hold vanilla items.
     */
    private static final FMLControlledNamespacedRegistry<Item> ITEMS = new FMLControlledNamespacedRegistry<>();
    private static final FMLControlledNamespacedRegistry<Block> BLOCKS = new FMLControlledNamespacedRegistry<>();

    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return ITEMS;
    }

    public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
        return BLOCKS;
    }
}
