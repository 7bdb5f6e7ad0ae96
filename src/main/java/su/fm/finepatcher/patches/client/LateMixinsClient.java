package su.fm.finepatcher.patches.client;

import com.gtnewhorizon.gtnhmixins.LateMixin;

import su.fm.finepatcher.core.LateLoader;
import su.fm.finepatcher.core.Patch;

/** Late mixin entry point for the client. */
@LateMixin
public class LateMixinsClient extends LateLoader {

    /**
     * Fixed to the client side, so this entry point serves client patches only.
     */
    public LateMixinsClient() {
        super(Patch.Side.CLIENT);
    }
}
