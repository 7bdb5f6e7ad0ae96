// Stand-in for NEI's PluginLoader: creates and configures the NEI plugins.
package codechicken.nei;

import codechicken.nei.api.IConfigureNEI;

import java.util.Collection;

import org.apache.logging.log4j.Logger;

public class PluginLoader {

    public static void load(Collection<Class<?>> pluginClasses, boolean asyncInit, Collection<?> apiHandlers,
            Logger logger) {
        for (Class<?> c : pluginClasses) {
            try {
                ((IConfigureNEI) c.getDeclaredConstructor().newInstance()).loadConfig();
                logger.info("Loaded {}", c.getName());
            } catch (ReflectiveOperationException e) {
                logger.error("Failed to load " + c.getName(), e);
            }
        }
    }
}
