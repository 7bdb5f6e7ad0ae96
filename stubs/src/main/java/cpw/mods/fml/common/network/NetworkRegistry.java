// Stand-in for FML's NetworkRegistry: the gui handler of each mod instance.
package cpw.mods.fml.common.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> handlers = new ConcurrentHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        handlers.put(mod, handler);
    }

    /** the server half: the container of the window, or null */
    public Container getRemoteGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler h = mod == null ? null : handlers.get(mod);
        return h == null ? null : (Container) h.getServerGuiElement(id, player, world, x, y, z);
    }

    /** the client half: the Gui of the window, or null */
    public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler h = mod == null ? null : handlers.get(mod);
        return h == null ? null : h.getClientGuiElement(id, player, world, x, y, z);
    }
}
