// Stand-in for FML's Loader: which mods are loaded.
package cpw.mods.fml.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Loader {

    /** The ids of the loaded mods, filled by the game's start. */
    public static final Set<String> mods = new CopyOnWriteArraySet<>();

    public static boolean isModLoaded(String modId) {
        return mods.contains(modId);
    }
}
