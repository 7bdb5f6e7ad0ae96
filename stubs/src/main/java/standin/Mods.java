// Stand-in for the work of the patched mods at the load phases that the patches hook: what they register and run.
// Kept apart from Game: it names the mods' classes, which must first load once Mixin is ready.
package standin;

import codechicken.nei.PluginLoader;
import codechicken.nei.event.NEIConfigsLoadedEvent;
import codechicken.nei.item.ItemFluidDisplay;

import com.brandon3055.draconicevolution.common.ModItems;
import com.brandon3055.draconicevolution.common.blocks.CustomSpawner;
import com.brandon3055.draconicevolution.common.items.tools.Magnet;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.FMLLaunchHandler;

import fox.spiteful.avaritia.compat.bloodmagic.ItemOrbArmok;
import fox.spiteful.avaritia.crafting.Grinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;

import tconstruct.plugins.gears.TinkerGears;

import thaumcraftneipluginpatched.nei.NEITCConfig;

final class Mods {

    private Mods() {}

    static void preInit() {
        if (Loader.isModLoaded("NotEnoughItems")) {
            GameRegistry.registerItem(ItemFluidDisplay.ITEM, "nei_fluid_display", "NotEnoughItems");
        }
        if (Loader.isModLoaded("Avaritia")) {
            // A plain Item with no subtypes, unlike Avaritia's singularity item, which has one
            // subtype per material.
            GameRegistry.registerItem(new Item(), "Singularity", "Avaritia");
            if (Loader.isModLoaded("AWWayofTime")) {
                GameRegistry.registerItem(new ItemOrbArmok(), "Orb_Armok", "Avaritia");
            }
        }
        if (Loader.isModLoaded("DraconicEvolution")) {
            ModItems.magnet = new Magnet();
            GameRegistry.registerItem(ModItems.magnet, "magnet", "DraconicEvolution");
            GameRegistry.registerBlock(new CustomSpawner(), "customSpawner", "DraconicEvolution");
        }
    }

    static void init() {
        if (Loader.isModLoaded("Avaritia")) {
            Grinder.artsAndCrafts();
        }
    }

    static void postInit(FMLPostInitializationEvent event) {
        if (Loader.isModLoaded("TConstruct")) {
            new TinkerGears().postInit(event);
        }
        // NEI loads its plugins on the client only
        if (Loader.isModLoaded("NotEnoughItems") && FMLLaunchHandler.side().isClient()) {
            List<Class<?>> plugins = new ArrayList<>();
            if (Loader.isModLoaded("thaumcraftneipluginpatched")) {
                plugins.add(NEITCConfig.class);
            }
            PluginLoader.load(plugins, false, Collections.emptyList(), LogManager.getLogger("NotEnoughItems"));
            MinecraftForge.EVENT_BUS.post(new NEIConfigsLoadedEvent());
        }
    }
}
