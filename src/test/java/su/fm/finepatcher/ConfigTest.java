/*
 * Boots a client game from a config file written beforehand and checks that each hand-set flag and
 * setting takes effect, that a value outside its range falls back to its default, and that keys
 * missing from the file are written back with their defaults next to the ones given.
 */
package su.fm.finepatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.brandon3055.draconicevolution.common.ModItems;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Game;

import su.fm.finepatcher.patches.both.DeFuelSpawner;

import tconstruct.plugins.gears.TinkerGears;

/** A config written by hand before the start. */
class ConfigTest {

    @Test
    void flagsAndSettingsAreReadBackAndNewOnesWritten() throws ReflectiveOperationException {
        // The base list holds a malformed entry, "bad", next to 0=100; the test expects 0=100 to
        // be read anyway and the whole list to stay in the file as written.
        TestGame.boot("config", Side.CLIENT, Game.ALL_MODS, "both {\n"
                + "    B:tconstructGears=false\n"
                + "    D:avaritiaCompressorCostModifier=5000000\n"
                + "    S:avaritiaCompressorBaseCosts <\n        0=100\n        bad\n     >\n"
                + "    S:deMagnetBaubleType= amulet\n"
                + "}\n\nclient {\n    D:neeFluidMinAmount=0\n}\n");

        assertTrue(TestGame.report().contains("; off [both.tconstructGears]; "));
        // With the flag false the TinkerGears mixin is not applied, so none of its finepatcher$
        // handlers, whose names all contain '$', is merged into the class.
        assertTrue(Arrays.stream(TinkerGears.class.getDeclaredMethods()).noneMatch(m -> m.getName().contains("$")));
        // the base from the list; the modifier outside its range gives its default
        assertEquals((int) ((100 + 1950) * 1.1), new CompressorRecipe(
                new ItemStack(GameRegistry.findItem("Avaritia", "Singularity")), 7296, "x", false).getCost());
        // The value has a leading space and is in lower case, yet the magnet still reports AMULET.
        assertEquals(BaubleType.AMULET, ((IBauble) (Object) ModItems.magnet).getBaubleType(null));
        // neeFluidMinAmount 0: only the multiplier
        IMessage p = TestGame.transfer(2, TestGame.fluid(100), new ItemStack(TestGame.SULFUR));
        // Only the multiplier 2 is applied: the sulfur ingredient goes from 1 to 2 and the fluid
        // result from 100 to 200, with no raise to a minimum.
        assertEquals(2, TestGame.tag(p, "input").func_74775_l("#0").func_74762_e("Count"));
        assertEquals(200, TestGame.amount(TestGame.tag(p, "output")));

        // The file had no charges key, so the default 1000 is used and written out as 1000.0 along
        // with the other missing keys.
        assertEquals(1000, DeFuelSpawner.chargesPerFuel());
        String cfg = TestGame.file("config/finepatcher.cfg");
        for (String line : new String[]{"# Патчи для клиента и сервера", "    B:tconstructGears=false",
                "    B:avaritiaOreNames=true", "    D:avaritiaCompressorCostModifier=5000000", "        0=100\n        bad",
                "    S:deFuelSpawnerFuel=additionalcrafts:item028", "    D:deFuelSpawnerCharges=1000.0"}) {
            assertTrue(cfg.contains(line), line);
        }
    }
}
