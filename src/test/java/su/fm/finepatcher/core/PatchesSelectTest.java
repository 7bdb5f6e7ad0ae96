/*
 * Checks Patches.select against a temporary game folder whose config sets avaritiaOreNames false,
 * with the launch side set to server. It asserts the mixins chosen for the both side with Avaritia
 * and DraconicEvolution loaded, and the state left on three listed patches. It then asserts that
 * the client side selects nothing.
 */
package su.fm.finepatcher.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.launchwrapper.Launch;

import org.junit.jupiter.api.Test;

import su.fm.finepatcher.patches.both.BothPatches;
import su.fm.finepatcher.patches.client.ClientPatches;

/** The rule of select, without a game: which mixins select gives for a side and the loaded mods, and the states it sets. */
class PatchesSelectTest {

    @Test
    void selectsTheMixinsOfPatchesThatAreOnWithTheirModOnTheirSide() throws Exception {
        File dir = Files.createTempDirectory("select").toFile();
        System.setProperty("game.dir", dir.getPath());
        Launch.minecraftHome = dir;
        new File(dir, "config").mkdirs();
        Files.write(new File(dir, "config/finepatcher.cfg").toPath(),
                "both {\n B:avaritiaOreNames=false\n}\n".getBytes(StandardCharsets.UTF_8));
        // Server here while the second select asks for the client side, the case expected to give
        // WRONG_SIDE.
        FMLLaunchHandler.side = Side.SERVER;

        // Compared as a list, so the order of the returned mixins is checked too.
        assertEquals(Arrays.asList("avaritia.MixinCompressorRecipe", "de.MixinTileCustomSpawner",
                "de.MixinCustomSpawnerBaseLogic", "de.MixinCustomSpawnerBlock", "de.MixinMagnet"),
                Patches.select(Patch.Side.BOTH, new HashSet<>(Arrays.asList("Avaritia", "DraconicEvolution"))));
        // States are read by list position, so reordering BothPatches.LIST breaks these checks.
        assertEquals(Patch.State.NO_MOD, BothPatches.LIST.get(0).state());
        assertEquals(Patch.State.OFF, BothPatches.LIST.get(2).state());
        assertEquals(Patch.State.SELECTED, BothPatches.LIST.get(1).state());

        assertEquals(Arrays.asList(), Patches.select(Patch.Side.CLIENT, new HashSet<>(Arrays.asList("Avaritia"))));
        assertEquals(Patch.State.WRONG_SIDE, ClientPatches.LIST.get(0).state());
    }
}
