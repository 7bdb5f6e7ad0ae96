// Stand-in for Dank/Null's config: the ore dictionary black and white lists, off as by default.
package p455w0rd.danknull.init;

import net.minecraft.item.ItemStack;

public class ModConfig {

    public static boolean isOreDictBlacklistEnabled() {
        return false;
    }

    public static boolean isOreDictWhitelistEnabled() {
        return false;
    }

    public static boolean isItemOreDictBlacklisted(ItemStack stack) {
        return false;
    }

    public static boolean isItemOreDictWhitelisted(ItemStack stack) {
        return false;
    }
}
