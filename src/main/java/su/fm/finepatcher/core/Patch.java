package su.fm.finepatcher.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Description of one patch: an id for the config, which mod it needs,
 * and which mixins to connect.
 */
public final class Patch {

    /** Which side the patch lives in. BOTH = in both jars, CLIENT/SERVER = only there. */
    public enum Side {
        /**
         * key() gives the lower-case name, for example SERVER gives "server". It is used for the
         * config category, the mixin config name and the mixin package.
         */
        BOTH, CLIENT, SERVER;

        public String key() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum State {
        /** until select runs for it */
        NOT_LOADED,
        OFF,
        NO_MOD,
        /** patch of another side */
        WRONG_SIDE,
        SELECTED,
        /** mixin crashed: the game goes on without it */
        FAILED
    }

    public interface Check {

        /** @return problem that left the patch not working, or null */
        String problem();
    }

    public final Side side;
    /** config key */
    public final String id;
    /** mod id the patch needs; null if none */
    public final String mod;
    public final String comment;
    public final List<String> mixins;

    private final Check check;

    private Runnable init;

    /**
     * Written by select, PatchErrors and init, and read later by report.
     */
    volatile State state = State.NOT_LOADED;
    volatile String error;

    public Patch(Side side, String id, String mod, String comment, Check check, String... mixins) {
        this.side = side;
        this.id = id;
        this.mod = mod;
        this.comment = comment;
        this.check = check;
        // Keeps the order given; passing no mixins gives an empty list.
        this.mixins = Collections.unmodifiableList(Arrays.asList(mixins));
    }

    /**
     * Returns this for chaining. A second call replaces the earlier hook.
     */
    public Patch init(Runnable r) {
        this.init = r;
        return this;
    }

    Runnable init() {
        return init;
    }

    /** key of the config entry: side.id */
    public String key() {
        // For example, side SERVER with id "foo" gives "server.foo".
        return side.key() + "." + id;
    }

    public State state() {
        return state;
    }

    String problem() {
        if (check == null) {
            return null;
        }
        // A check that throws is reported as a problem text instead of breaking the report.
        try {
            return check.problem();
        } catch (Throwable t) {
            return "check failed: " + t;
        }
    }
}
