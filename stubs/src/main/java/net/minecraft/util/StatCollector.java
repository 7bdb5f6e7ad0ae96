// Stand-in for Minecraft 1.7.10's StatCollector (SRG names): texts from assets/<mod id>/lang/en_US.lang of the
// loaded mods, read once; an unknown key stands for itself, as in the game.
package net.minecraft.util;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public class StatCollector {

    private static Map<String, String> lang;

    /** translateToLocal */
    public static String func_74838_a(String key) {
        String v = lang().get(key);
        return v == null ? key : v;
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        String v = func_74838_a(key);
        try {
            return String.format(v, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + v;
        }
    }

    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            for (String mod : Loader.mods) {
                String file = "assets/" + mod.toLowerCase(Locale.ROOT) + "/lang/en_US.lang";
                try (InputStream in = StatCollector.class.getClassLoader().getResourceAsStream(file)) {
                    if (in == null) {
                        continue;
                    }
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = r.readLine()) != null; ) {
                        int eq = line.indexOf('=');
                        if (!line.startsWith("#") && eq > 0) {
                            // Values are kept as written, while the game's string table also
                            // rewrites %d and %f placeholders to %s, so here such a placeholder
                            // given a text argument ends in the format-error string.
                            lang.put(line.substring(0, eq), line.substring(eq + 1));
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return lang;
    }
}
