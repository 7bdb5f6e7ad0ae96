// Stand-in for Avaritia's Grinder: the recipe registration, whose catalyst takes each material's block only where
// the ore dictionary has it.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.oredict.OreDictionary;

public class Grinder {

    /** The ore names of the catalyst's inputs. */
    public static final List<String> catalyst = new ArrayList<>();

    public static void artsAndCrafts() {
        for (String block : new String[]{"blockCopper", "blockTin", "blockSilver", "blockLead", "blockNickel",
                "blockEnderium"}) {
            if (!OreDictionary.getOres(block).isEmpty()) {
                catalyst.add(block);
            }
        }
    }
}
