/*
 * Boots a server without Avaritia but with Baubles Expanded added, from a config that turns
 * tconstructGears off and gives a bauble type that does not exist, and checks that the report line
 * puts each patch into one of its groups and is logged as a warning.
 */
package su.fm.finepatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.brandon3055.draconicevolution.common.ModItems;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Game;

/** The report line of a server without Avaritia, with one patch off and one not working. */
class ReportTest {

    @Test
    void theReportSortsEveryPatch() {
        // A copy, so that the shared mod list stays as it is.
        List<String> mods = new ArrayList<>(Game.ALL_MODS);
        mods.remove("Avaritia");
        mods.add("Baubles|Expanded");
        TestGame.boot("report", Side.SERVER, mods,
                "both {\n    B:tconstructGears=false\n    S:deMagnetBaubleType=bogus\n}\n");

        String report = TestGame.report();
        // On a server the client patches are skipped as being on the other side; the bauble patch
        // is not working with the shadowing message, and only the text up to "from file:" is
        // checked because the path that follows depends on the machine.
        assertTrue(report.startsWith("FinePatcher 1.6.4 (client jar): applied [both.deFuelSpawner]; "
                + "off [both.tconstructGears]; skipped, mod absent [both.avaritiaCompressorCost (Avaritia), "
                + "both.avaritiaOreNames (Avaritia)]; skipped, other side [client.avaritiaNeiOverlay, "
                + "client.avaritiaOrbOwner, client.dankNullChromatic, client.tcNeiPatchedOrder, "
                + "client.neeMekanismGases, client.neeFluidScale]; not working [both.deMagnetBauble (an old "
                + "baubles.api shadows Baubles Expanded: BaubleType from file:"), report);
        assertTrue(TestGame.file("logs/latest.log").contains("/WARN] [FinePatcher]: " + report));
        // a slot name that Baubles lacks gives RING
        assertEquals(BaubleType.RING, ((IBauble) (Object) ModItems.magnet).getBaubleType(null));
    }
}
