// Stand-in for Dank/Null's item modes: how a stored item is placed and extracted.
package p455w0rd.danknull.api;

import java.util.Locale;

import net.minecraft.util.StatCollector;

public class DankNullItemModes {

    public enum ItemPlacementMode {
        KEEPALL, KEEP1, KEEPNONE;

        /** Dank/Null words this one like the extraction mode's */
        public String getTooltip() {
            return StatCollector.func_74838_a("dn.extract.desc") + " "
                    + StatCollector.func_74838_a("dn." + name().toLowerCase(Locale.ROOT) + ".desc");
        }
    }

    public enum ItemExtractionMode {
        KEEPALL, KEEP1, KEEPNONE;

        public String getTooltip() {
            return StatCollector.func_74838_a("dn.extract.desc") + " "
                    + StatCollector.func_74838_a("dn." + name().toLowerCase(Locale.ROOT) + ".desc");
        }
    }
}
