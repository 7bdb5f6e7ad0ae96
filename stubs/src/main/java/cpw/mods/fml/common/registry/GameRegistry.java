// Stand-in for FML's GameRegistry: items and blocks registered under "modid:name".
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class GameRegistry {

    public static Item registerItem(Item item, String name, String modId) {
        GameData.getItemRegistry().add(modId + ":" + name, item);
        return item;
    }

    /** The block comes with its ItemBlock under the same name. */
    public static Block registerBlock(Block block, String name, String modId) {
        GameData.getBlockRegistry().add(modId + ":" + name, block);
        registerItem(new ItemBlock(block), name, modId);
        return block;
    }

    public static Item findItem(String modId, String name) {
        return (Item) GameData.getItemRegistry().func_82594_a(modId + ":" + name);
    }

    public static Block findBlock(String modId, String name) {
        return (Block) GameData.getBlockRegistry().func_82594_a(modId + ":" + name);
    }
}
