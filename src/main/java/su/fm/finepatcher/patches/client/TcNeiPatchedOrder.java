package su.fm.finepatcher.patches.client;

import codechicken.nei.event.NEIConfigsLoadedEvent;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the loading work of the "Thaumcraft NEI Plugin : Patched" handlers until it is run,
 * at the latest at NEIConfigsLoadedEvent.
 */
public final class TcNeiPatchedOrder {

    private static final Logger LOG = LogManager.getLogger("FinePatcher");

    /**
     * Guarded by its own monitor. Work is added and drained only inside synchronized blocks.
     */
    private static final List<Runnable> PENDING = new ArrayList<>();
    /**
     * Holds the outcome of the last job run: the given moment, or "failed" with that moment and
     * the error.
     */
    private static volatile String last;

    private TcNeiPatchedOrder() {}

    /** Queues work to run with the next {@link #runPending(String)}. */
    public static void defer(Runnable work) {
        synchronized (PENDING) {
            PENDING.add(work);
        }
    }

    public static void runPending(String when) {
        List<Runnable> work;
        synchronized (PENDING) {
            if (PENDING.isEmpty()) {
                return;
            }
            // Copied and cleared under the lock, then run outside it. Work queued during the run
            // waits for the next call instead of changing the list being iterated.
            work = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Runnable r : work) {
            try {
                // Each job runs once. A failing job is logged and the rest still run.
                r.run();
                last = when;
                LOG.info("FinePatcher tcNeiPatchedOrder: Thaumcraft NEI Plugin : Patched loaded {}", when);
            } catch (Throwable t) {
                last = "failed " + when + ": " + t;
                LOG.error("FinePatcher tcNeiPatchedOrder: Thaumcraft NEI Plugin : Patched failed " + when, t);
            }
        }
    }

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new Events());
    }

    public static String problem() {
        boolean pluginLoader = TcNeiPatchedOrder.class.getClassLoader().getResource("codechicken/nei/PluginLoader.class")
                != null;
        // Either PluginLoader or the event is enough. A problem is reported when both are missing,
        // or when the last load of the patched handlers failed.
        if (!pluginLoader
                && TcNeiPatchedOrder.class
                                .getClassLoader()
                                .getResource("codechicken/nei/event/NEIConfigsLoadedEvent.class")
                        == null) {
            return "NEI has neither PluginLoader nor NEIConfigsLoadedEvent: the patched handlers would never load";
        }
        String l = last;
        return l != null && l.startsWith("failed ") ? l : null;
    }

    public static final class Events {
        /**
         * Highest priority, so the queued work runs before lower-priority listeners of the same
         * event.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onNeiConfigsLoaded(NEIConfigsLoadedEvent event) {
            runPending("at NEIConfigsLoadedEvent");
        }
    }
}
