package su.fm.finepatcher.patches.client.mixins.tcneiplugin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.fm.finepatcher.patches.client.TcNeiPatchedOrder;

import thaumcraftneipluginpatched.nei.NEITCConfig;

/**
 * Cancels {@code loadConfig} at HEAD and defers its work
 * ({@code removeHandlersFromPlugin}/{@code registerPatchedHandlers}) to
 * {@link TcNeiPatchedOrder}, which runs it once NEI's plugin loading returns
 * (see {@link su.fm.finepatcher.patches.client.mixins.nei.MixinPluginLoader}).
 */
@Mixin(value = NEITCConfig.class, remap = false)
public abstract class MixinNEITCConfig {

    /**
     * Shadowed so the deferred lambda can call the target's own methods on this instance.
     */
    @Shadow protected abstract void removeHandlersFromPlugin();
    @Shadow protected abstract void registerPatchedHandlers();

    @Inject(method = "loadConfig", at = @At("HEAD"), cancellable = true, require = 0)
    private void finepatcher$later(CallbackInfo ci) {
        // The lambda captures this config instance; removal always runs before registration.
        TcNeiPatchedOrder.defer(() -> {
            removeHandlersFromPlugin();
            registerPatchedHandlers();
        });
        // Cancelling at HEAD skips the whole body of loadConfig, not just these two calls.
        ci.cancel();
    }
}
