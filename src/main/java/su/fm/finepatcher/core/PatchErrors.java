package su.fm.finepatcher.core;

import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import su.fm.finepatcher.FinePatcher;

/**
 * Error handler of mixins: errors of our own patches are only logged, the patch is marked
 * as failed and the game goes on without it. Other mixins keep their action.
 */
public class PatchErrors implements IMixinErrorHandler {

    @Override
    public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
        return handle(mixin, th, action);
    }

    @Override
    public ErrorAction onApplyError(String targetClassName, Throwable th, IMixinInfo mixin, ErrorAction action) {
        return handle(mixin, th, action);
    }

    private static ErrorAction handle(IMixinInfo mixin, Throwable th, ErrorAction action) {
        // Ownership is found by the full class name in the patch's side package. A null mixin is
        // passed through unchanged.
        Patch p = mixin == null ? null : Patches.ofMixin(mixin.getClassName());
        if (p == null) {
            // not one of our mixins
            return action;
        }
        // Recorded first, so report lists the patch under not working together with this error.
        Patches.failed(p, mixin.getName() + ": " + th);
        FinePatcher.LOG.error("FinePatcher: patch {} not applied, the game goes on without it: {}", p.key(), th.toString());
        // WARN lets Mixin log and continue instead of aborting. It is returned only for mixins
        // owned by a patch.
        return ErrorAction.WARN;
    }
}
