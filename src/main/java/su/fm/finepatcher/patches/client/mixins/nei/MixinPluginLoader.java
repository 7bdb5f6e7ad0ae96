/*
 * Hooks NEI's static plugin loading method at its return and flushes the work queued earlier by
 * the Thaumcraft NEI config mixin.
 */
package su.fm.finepatcher.patches.client.mixins.nei;

import java.util.Collection;

import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.fm.finepatcher.patches.client.TcNeiPatchedOrder;

/** NEI — once the plugin loader finishes, run the work deferred in {@link TcNeiPatchedOrder}. */
@Mixin(targets = "codechicken.nei.PluginLoader", remap = false)
public abstract class MixinPluginLoader {

    /**
     * The full descriptor pins the four-argument overload of load.
     */
    @Inject(method = "load(Ljava/util/Collection;ZLjava/util/Collection;Lorg/apache/logging/log4j/Logger;)V",
            at = @At("RETURN"), require = 0)
    private static void finepatcher$afterPlugins(Collection<Class<?>> pluginClasses, boolean asyncInit,
                                                 Collection<?> apiHandlers, Logger logger,
                                                 CallbackInfo ci) {
        // The label carries the plugin class count and the parallel flag, so 12 classes with
        // asyncInit false gives "after all NEI plugins (12, parallel false)".
        TcNeiPatchedOrder.runPending("after all NEI plugins (" + pluginClasses.size()
                + ", parallel " + asyncInit + ")");
    }
}
