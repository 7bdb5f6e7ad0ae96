package su.fm.finepatcher.core;

import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;

import java.util.List;
import java.util.Set;

import org.spongepowered.asm.mixin.Mixins;

/**
 * Base class of the late mixin loaders, one per side. The mixins of the side are chosen
 * by {@link Patches#select}.
 */
public abstract class LateLoader implements ILateMixinLoader {

    /**
     * Shared by the loaders of all sides and guarded by the lock on LateLoader.class.
     */
    private static boolean errors;

    private final Patch.Side side;

    protected LateLoader(Patch.Side side) {
        this.side = side;
    }

    /** mixin config of this side */
    @Override
    public String getMixinConfig() {
        // For example, Side.CLIENT gives "mixins.finepatcher.client.json".
        return "mixins.finepatcher." + side.key() + ".json";
    }

    @Override
    public List<String> getMixins(Set<String> loadedMods) {
        synchronized (LateLoader.class) {
            // The error handler is registered only once.
            if (!errors) {
                errors = true;
                Mixins.registerErrorHandlerClass(PatchErrors.class.getName());
            }
        }
        // This call also sets the state of every patch of this side.
        return Patches.select(side, loadedMods);
    }
}
