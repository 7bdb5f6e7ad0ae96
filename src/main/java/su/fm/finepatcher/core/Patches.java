package su.fm.finepatcher.core;

import cpw.mods.fml.relauncher.FMLLaunchHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import su.fm.finepatcher.FinePatcher;
import su.fm.finepatcher.Tags;
import su.fm.finepatcher.patches.both.BothPatches;

/**
 * Registry of the patches of the current jar.
 */
public final class Patches {

    /**
     * Side lists, looked up by name: a jar holds only the lists of its sides.
     */
    private static final String[][] SIDE_LISTS = {
        {"client", "su.fm.finepatcher.patches.client.ClientPatches"},
        {"server", "su.fm.finepatcher.patches.server.ServerPatches"}
    };

    /**
     * Built once and unmodifiable. BothPatches come first, then client, then server; ofMixin and
     * report follow this order.
     */
    private static List<Patch> all;

    /** side lists found on the classpath, for the report */
    private static String jar = "common";

    public static synchronized List<Patch> all() {
        if (all != null) {
            return all;
        }
        List<Patch> l = new ArrayList<>(BothPatches.LIST);
        List<String> jars = new ArrayList<>();
        for (String[] s : SIDE_LISTS) {
            Class<?> k;
            try {
                // Initializing the class runs its static initializer, which builds LIST.
                k = Class.forName(s[1], true, Patches.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // this side is not in the jar
                continue;
            }
            try {
                // LIST must be a public static field holding the side's patches.
                l.addAll((List<Patch>) k.getField("LIST").get(null));
                // A side is named only when its list was read. With none, jar stays "common".
                jars.add(s[0]);
            } catch (ReflectiveOperationException e) {
                FinePatcher.LOG.error("FinePatcher: cannot read {}.LIST", s[1], e);
            }
        }
        if (!jars.isEmpty()) {
            // For example, both side lists found gives "client+server".
            jar = String.join("+", jars);
        }
        all = Collections.unmodifiableList(l);
        return all;
    }

    /** which side lists are in this jar; for the log */
    public static String jar() {
        all();
        return jar;
    }

    /**
     * mixins to be applied for the given side
     * @param loadedMods loaded mods, to check the mods the patches need
     */
    static synchronized List<String> select(Patch.Side side, Set<String> loadedMods) {
        PatchConfig.load();
        boolean client = FMLLaunchHandler.side().isClient();
        // BOTH always passes, CLIENT only on a client, SERVER only off it. For example, the server
        // loader on a client marks all server patches WRONG_SIDE.
        boolean sideOk = side == Patch.Side.BOTH || (side == Patch.Side.CLIENT) == client;
        List<String> mixins = new ArrayList<>();
        for (Patch p : all()) {
            // Each loader sets only the patches of its own side. The others keep their state for
            // their own loader.
            if (p.side != side) {
                continue;
            }
            // patch of another side: marked before the config and mod checks
            if (!sideOk) {
                p.state = Patch.State.WRONG_SIDE;
                continue;
            }
            // The checks run in order: side, then config, then mod. A disabled patch whose mod is
            // missing is reported as OFF.
            if (!PatchConfig.on(p)) {
                p.state = Patch.State.OFF;
                continue;
            }
            if (p.mod != null && !loadedMods.contains(p.mod)) {
                p.state = Patch.State.NO_MOD;
                continue;
            }
            p.state = Patch.State.SELECTED;
            for (String m : p.mixins) {
                // A mixin shared by several patches is listed once, at its first position.
                if (!mixins.contains(m)) {
                    mixins.add(m);
                }
            }
        }
        FinePatcher.LOG.info("FinePatcher: late mixins ({}): {}", side.key(), mixins);
        return mixins;
    }

    /**
     * Runs the init of every selected patch; a failing init marks only its patch as failed.
     */
    public static synchronized void init() {
        for (Patch p : all()) {
            // A patch marked FAILED by the mixin error handler has its init skipped.
            if (p.state != Patch.State.SELECTED || p.init() == null) {
                continue;
            }
            try {
                p.init().run();
            } catch (Throwable t) {
                failed(p, "init: " + t);
                FinePatcher.LOG.error("FinePatcher: init of {} failed", p.key(), t);
            }
        }
    }

    /** patch that owns the given mixin class, or null */
    static Patch ofMixin(String className) {
        for (Patch p : all()) {
            // For example, side CLIENT with mixin "Foo" matches
            // "su.fm.finepatcher.patches.client.mixins.Foo". The first owner found wins.
            String pkg = "su.fm.finepatcher.patches." + p.side.key() + ".mixins.";
            for (String m : p.mixins) {
                if (className.equals(pkg + m)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** marks the patch as failed; not written to the config */
    static void failed(Patch p, String why) {
        // Overwrites any earlier state, including SELECTED.
        p.state = Patch.State.FAILED;
        p.error = why;
    }

    /** summary of all patches into the log */
    public static void report() {
        List<String> applied = new ArrayList<>();
        List<String> off = new ArrayList<>();
        List<String> noMod = new ArrayList<>();
        List<String> otherSide = new ArrayList<>();
        List<String> notWorking = new ArrayList<>();
        List<String> notLoaded = new ArrayList<>();
        for (Patch p : all()) {
            switch (p.state) {
                case SELECTED:
                    // The check runs now, at report time, after all mixins and inits.
                    String problem = p.problem();
                    if (problem == null) {
                        applied.add(p.key());
                    } else {
                        // mixin applied, but the check reports a problem
                        notWorking.add(p.key() + " (" + problem + ")");
                    }
                    break;
                case FAILED:
                    notWorking.add(p.key() + " (mixin error: " + p.error + ")");
                    break;
                case OFF:
                    off.add(p.key());
                    break;
                case NO_MOD:
                    noMod.add(p.key() + " (" + p.mod + ")");
                    break;
                case WRONG_SIDE:
                    otherSide.add(p.key());
                    break;
                // Only NOT_LOADED reaches here.
                default:
                    // late mixins never ran for this patch
                    notLoaded.add(p.key());
            }
        }
        StringBuilder sb = new StringBuilder("FinePatcher ").append(Tags.VERSION).append(" (")
                .append(jar()).append(" jar): applied ").append(applied)
                .append("; off ").append(off)
                .append("; skipped, mod absent ").append(noMod);
        if (!otherSide.isEmpty()) {
            sb.append("; skipped, other side ").append(otherSide);
        }
        if (!notLoaded.isEmpty()) {
            sb.append("; skipped, late mixins never loaded (no UniMixins?) ").append(notLoaded);
        }
        sb.append("; not working ").append(notWorking);
        // warn only when something is broken or not loaded
        if (notWorking.isEmpty() && notLoaded.isEmpty()) {
            FinePatcher.LOG.info(sb.toString());
        } else {
            FinePatcher.LOG.warn(sb.toString());
        }
    }

    private Patches() {}
}
