// Stand-in for NEI's RecipeInfo: the overlays and overlay handlers of the windows, by recipe kind (ident).
package codechicken.nei.recipe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.gui.inventory.GuiContainer;

public class RecipeInfo {

    public static final Map<String, int[]> overlays = new ConcurrentHashMap<>();
    public static final Map<String, IOverlayHandler> handlers = new ConcurrentHashMap<>();

    public static String key(Class<?> gui, String ident) {
        return gui.getName() + "|" + ident;
    }

    /** the handler of NEI's "+" for this window and recipe kind, or null */
    public static IOverlayHandler getOverlayHandler(GuiContainer gui, String ident) {
        return handlers.get(key(gui.getClass(), ident));
    }
}
