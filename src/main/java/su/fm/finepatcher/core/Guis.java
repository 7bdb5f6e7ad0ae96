package su.fm.finepatcher.core;

import cpw.mods.fml.common.network.IGuiHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.fm.finepatcher.FinePatcher;

/**
 * Shareable GUIs.
 *
 * A window is registered with two halves: a {@link ServerPart} builds the container,
 * the client Gui is given by class name and created via reflection.
 */
public final class Guis {

    /**
     * Both maps are keyed by the same window id. A second register with the same id replaces both
     * halves.
     */
    private static final Map<Integer, ServerPart> SERVER = new ConcurrentHashMap<>();
    private static final Map<Integer, String> CLIENT = new ConcurrentHashMap<>();

    public interface ServerPart {

        Container container(EntityPlayer player, TileEntity tile);
    }

    /** client class must have a constructor (EntityPlayer, TileEntity) */
    public static void register(int id, ServerPart server, String clientGuiClass) {
        SERVER.put(id, server);
        CLIENT.put(id, clientGuiClass);
    }

    /** тоже сервер-сайд: Forge сам откроет этот GUI и на клиенте через handler ниже */
    public static void open(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Forge routes the id back to HANDLER on both sides, because HANDLER is registered for
        // FinePatcher.instance in init.
        player.openGui(FinePatcher.instance, id, world, x, y, z);
    }

    public static final IGuiHandler HANDLER = new IGuiHandler() {

        @Override
        public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            ServerPart s = SERVER.get(id);
            TileEntity tile = world.func_147438_o(x, y, z);
            // An unknown id or a position without a tile entity gives null, so no window opens.
            return s == null || tile == null ? null : s.container(player, tile);
        }

        @Override
        public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            String c = CLIENT.get(id);
            TileEntity tile = world.func_147438_o(x, y, z);
            if (c == null || tile == null) {
                return null;
            }
            try {
                // The class is loaded by name, so this class never names client-only Gui types.
                // Its constructor must take exactly (EntityPlayer, TileEntity).
                return Class.forName(c, true, Guis.class.getClassLoader())
                        .getConstructor(EntityPlayer.class, TileEntity.class)
                        .newInstance(player, tile);
            } catch (Throwable t) {
                // A broken window is logged, not thrown.
                FinePatcher.LOG.error("FinePatcher: window {} ({}) cannot be opened", id, c, t);
                return null;
            }
        }
    };

    private Guis() {}
}
