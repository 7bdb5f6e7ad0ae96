package su.fm.finepatcher;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import su.fm.finepatcher.core.Guis;
import su.fm.finepatcher.core.PatchConfig;
import su.fm.finepatcher.core.Patches;

/**
 * The version string comes from Tags and is also printed in the report line.
 */
@Mod(modid = FinePatcher.MODID, name = "FinePatcher", version = Tags.VERSION, acceptableRemoteVersions = "*")
public class FinePatcher {

    public static final String MODID = "finepatcher";

    public static final Logger LOG = LogManager.getLogger("FinePatcher");

    @Mod.Instance(MODID)
    public static FinePatcher instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // load() does its work only once, so calling it here and again from Patches.select is
        // harmless in either order.
        PatchConfig.load();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // This must be registered under this mod instance, because Guis.open passes
        // FinePatcher.instance with every window id.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, Guis.HANDLER);
        // Runs the init hooks only of patches the late mixin loaders marked SELECTED, so it
        // depends on selection having happened first.
        Patches.init();
    }

    // Summary of all patches once loading is complete.
    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        Patches.report();
    }
}
