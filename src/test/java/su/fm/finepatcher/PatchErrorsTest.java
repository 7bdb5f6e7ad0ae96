/*
 * Boots a client game, then loads a second copy of Avaritia's CompressorRecipe from which the
 * field specific has been removed, so the compressor cost mixin cannot apply to it. The report
 * written after that load must list both.avaritiaCompressorCost as not working, with the mixin's
 * exception, while the game itself runs on.
 */
package su.fm.finepatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

import standin.Game;

import su.fm.finepatcher.core.Patch;
import su.fm.finepatcher.core.Patches;
import su.fm.finepatcher.patches.both.BothPatches;

/** A mixin of ours that cannot apply fails its own patch, and the game goes on. */
class PatchErrorsTest {

    @Test
    void aMixinThatCannotApplyFailsOnlyItsPatch() throws Exception {
        TestGame.boot("errors", Side.CLIENT, Game.ALL_MODS, null);
        // another Avaritia's CompressorRecipe, without the field that the mixin shadows, in a class loader of its own
        String name = "fox/spiteful/avaritia/crafting/CompressorRecipe.class";
        ClassNode node = new ClassNode();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            new ClassReader(in).accept(node, 0);
        }
        // The mixin shadows this field, so without it the mixin cannot apply.
        node.fields.removeIf(f -> f.name.equals("specific"));
        ClassWriter out = new ClassWriter(0);
        node.accept(out);
        Path dir = Files.createTempDirectory("avaritia");
        Files.createDirectories(dir.resolve(name).getParent());
        Files.write(dir.resolve(name), out.toByteArray());
        // With a null parent the loader does not return the CompressorRecipe the test's loader
        // already has, so the class is defined again from the trimmed bytes.
        new URLClassLoader(new URL[]{dir.toUri().toURL()}, null).loadClass("fox.spiteful.avaritia.crafting.CompressorRecipe");

        // The report is written again so that it includes the failure from this late load.
        Patches.report();
        assertTrue(TestGame.report().endsWith("; not working [both.avaritiaCompressorCost (mixin error: "
                + "avaritia.MixinCompressorRecipe: org.spongepowered.asm.mixin.transformer.throwables."
                + "InvalidMixinException: @Shadow field specific was not located in the target class "
                + "fox.spiteful.avaritia.crafting.CompressorRecipe. Using refmap mixins.finepatcher.refmap.json)]"),
                TestGame.report());
        // The patch at index 2 of the list keeps the state SELECTED.
        assertEquals(Patch.State.SELECTED, BothPatches.LIST.get(2).state());
    }
}
