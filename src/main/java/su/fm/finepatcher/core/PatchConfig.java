package su.fm.finepatcher.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * Config of the patches: {@code config/finepatcher.cfg}, one category per side
 * (both, client, server).
 */
public final class PatchConfig {

    /**
     * Enabled flags keyed by Patch.key(), filled only in load().
     */
    private static final Map<String, Boolean> ON = new HashMap<>();

    private static boolean loaded;

    /** Created on the first load and kept for the settings of single patches. */
    private static Configuration cfg;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        // Set before any work, so every later call returns at once.
        loaded = true;
        // Without a known game directory, the current directory is used.
        File dir = new File(Launch.minecraftHome == null ? new File(".") : Launch.minecraftHome, "config");
        Configuration c = cfg = new Configuration(new File(dir, "finepatcher.cfg"));

        c.setCategoryComment("both", "Патчи для клиента и сервера (есть в обоих jar). "
                + "true - включён, false - не применяется вовсе");
        boolean client = false, server = false;
        for (Patch p : Patches.all()) {
            client |= p.side == Patch.Side.CLIENT;
            server |= p.side == Patch.Side.SERVER;
            // Each entry sits in its side's category with default true. A missing entry is written
            // together with the patch comment.
            ON.put(p.key(), c.getBoolean(p.id, p.side.key(), true, p.comment));
        }
        // The client and server category comments are set only when this jar has patches of that
        // side.
        if (client) {
            c.setCategoryComment("client", "Патчи только для клиента игры (client jar)");
        }
        if (server) {
            c.setCategoryComment("server", "Патчи только для сервера (server jar), "
                    + "в клиенты игроков не попадают");
        }
        // Saves only when entries or comments were added or changed, so an unchanged file is not
        // rewritten.
        if (c.hasChanged()) {
            c.save();
        }
    }

    /** Unknown key counts as enabled. */
    public static boolean on(Patch p) {
        load();
        Boolean b = ON.get(p.key());
        return b == null || b;
    }

    // ---- settings of single patches, in the category of their side ----

    public static synchronized boolean bool(Patch.Side side, String key, boolean def, String comment) {
        load();
        // Saving right away puts each new setting with its default into the file on first use.
        boolean v = cfg.getBoolean(key, side.key(), def, comment);
        if (cfg.hasChanged()) {
            cfg.save();
        }
        return v;
    }

    /**
     * Bounded double: outside the range the default is taken, not the limit.
     */
    public static synchronized double real(Patch.Side side, String key, double def, double min, double max,
            String comment) {
        load();
        Property p = cfg.get(side.key(), key, def, comment, min, max);
        if (cfg.hasChanged()) {
            cfg.save();
        }
        double v = p.getDouble(def);
        // For example, with min 0, max 1 and default 0.5, a value of 2 in the file gives 0.5.
        return v < min || v > max ? def : v;
    }

    public static synchronized String text(Patch.Side side, String key, String def, String comment) {
        load();
        String v = cfg.getString(key, side.key(), def, comment);
        if (cfg.hasChanged()) {
            cfg.save();
        }
        return v;
    }

    public static synchronized String[] list(Patch.Side side, String key, String[] def, String comment) {
        load();
        String[] v = cfg.getStringList(key, side.key(), def, comment);
        if (cfg.hasChanged()) {
            cfg.save();
        }
        return v;
    }

    private PatchConfig() {}
}
