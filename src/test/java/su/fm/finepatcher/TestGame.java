/*
 * Test helpers: boot prepares a fresh game folder, with an optional config, and starts the game in
 * it; file and report read what the game wrote there; transfer, fluid, tag and amount drive NEE's
 * pattern transfer and read the packet it sends. boot sets dir, which file uses, so boot has to
 * run first.
 */
package su.fm.finepatcher;

import codechicken.nei.PositionedStack;
import codechicken.nei.item.ItemFluidDisplay;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.github.vfyjxf.nee.nei.NEEPatternTerminalHandler;
import com.github.vfyjxf.nee.network.NEENetworkHandler;
import com.github.vfyjxf.nee.network.packet.PacketNEIPatternRecipe;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import standin.Game;

/** Boots the stand-in game for one test class (each runs in a JVM of its own) in a game folder of its own. */
public final class TestGame {

    /**
     * Registered by every boot; transfers use it as the plain item ingredient.
     */
    public static final Item SULFUR = new Item();
    /**
     * The fluid of every stack that fluid creates.
     */
    public static final Fluid SO2 = new Fluid("sulfurdioxide");

    public static File dir;

    /** @param config the config/finepatcher.cfg to start with, or null */
    public static void boot(String name, Side side, Collection<String> mods, String config) {
        // One folder per test name; its old contents are removed so that no config or log from an
        // earlier run is read.
        dir = new File("target/game/" + name);
        try {
            if (dir.exists()) {
                try (Stream<Path> s = Files.walk(dir.toPath())) {
                    // Reverse order deletes the files before their folders, since File.delete does
                    // not remove a folder that still has entries.
                    s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            if (config != null) {
                // Written before the game starts, so this is the config the game loads.
                File cfg = new File(dir, "config/finepatcher.cfg");
                cfg.getParentFile().mkdirs();
                Files.write(cfg.toPath(), config.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Added to the registries before Game.boot runs, as the mods start.
        GameRegistry.registerItem(SULFUR, "sulfur", "test");
        FluidRegistry.registerFluid(SO2);
        Game.boot(side, mods, dir);
    }

    public static String file(String path) {
        try {
            return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** the last report line of the log */
    public static String report() {
        String log = file("logs/latest.log");
        // The last match is taken, so after a second Patches.report the newer line is returned;
        // the line must end with '\n', otherwise indexOf gives -1 and substring throws.
        String line = log.substring(log.lastIndexOf("FinePatcher " + Tags.VERSION + " ("));
        return line.substring(0, line.indexOf('\n'));
    }

    /** a package-private NBT field of a packet */
    public static NBTTagCompound tag(Object packet, String field) throws ReflectiveOperationException {
        Field f = packet.getClass().getDeclaredField(field);
        // Required to read the packet class's package-private fields.
        f.setAccessible(true);
        return (NBTTagCompound) f.get(packet);
    }

    /** The server's end of NotEnoughEnergistics' channel: keeps the last pattern packet. */
    public static final class Server implements IMessageHandler<PacketNEIPatternRecipe, IMessage> {

        /**
         * Static, because the handler is registered by its class and not as an instance.
         */
        static IMessage last;

        @Override
        public IMessage onMessage(PacketNEIPatternRecipe message, MessageContext ctx) {
            last = message;
            return null;
        }
    }

    /** NEI's "+" on NEE's pattern terminal for a recipe of these stacks: the packet that reaches the server */
    public static IMessage transfer(int multiplier, ItemStack result, ItemStack... ingredients) {
        // Registers Server for discriminator 0 on the server side, so the packet that is sent is
        // delivered to it.
        NEENetworkHandler.getInstance().registerMessage(Server.class, PacketNEIPatternRecipe.class, 0, Side.SERVER);
        TemplateRecipeHandler handler = new TemplateRecipeHandler();
        handler.arecipes.add(new TemplateRecipeHandler.CachedRecipe() {
            @Override
            public PositionedStack getResult() {
                return new PositionedStack(result, 0, 0, false);
            }

            @Override
            public List<PositionedStack> getIngredients() {
                List<PositionedStack> list = new ArrayList<>();
                for (ItemStack s : ingredients) {
                    list.add(new PositionedStack(s, 0, 0, false));
                }
                return list;
            }
        });
        // Cleared so that a transfer that sends nothing returns null and not an earlier packet.
        Server.last = null;
        // No gui and recipe index 0; the send inside goes through the NEE mixin, which scales the
        // packet before sending it.
        new NEEPatternTerminalHandler().transferRecipe(null, handler, 0, multiplier);
        return Server.last;
    }

    public static ItemStack fluid(int amount) {
        return ItemFluidDisplay.createStack(new FluidStack(SO2, amount));
    }

    /** the amount of the fluid in slot #0 */
    public static long amount(NBTTagCompound stacks) {
        // Slot "#0" holds the stack, and its NBT tag carries the fluid amount under
        // neiFluidDisplayAmount.
        return stacks.func_74775_l("#0").func_74775_l("tag").func_74763_f("neiFluidDisplayAmount");
    }

    private TestGame() {}
}
