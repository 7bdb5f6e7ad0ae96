/*
 * Sets an init hook that throws on the first client patch before the boot, then checks that this
 * patch alone is listed as not working while another client patch is still active.
 */
package su.fm.finepatcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import standin.Game;

import su.fm.finepatcher.patches.client.ClientPatches;
import su.fm.finepatcher.patches.client.DankNullChromatic;

/** An init hook that throws fails its own patch only. */
class InitHookTest {

    @Test
    void aFailingInitFailsOnlyItsPatch() {
        // Index 0 is client.avaritiaNeiOverlay, the patch the report must name.
        ClientPatches.LIST.get(0).init(() -> {
            throw new IllegalStateException("broken");
        });
        TestGame.boot("init", Side.CLIENT, Game.ALL_MODS, null);

        assertTrue(TestGame.report().endsWith("; not working [client.avaritiaNeiOverlay (mixin error: init: "
                + "java.lang.IllegalStateException: broken)]"), TestGame.report());
        assertTrue(DankNullChromatic.active());
    }
}
