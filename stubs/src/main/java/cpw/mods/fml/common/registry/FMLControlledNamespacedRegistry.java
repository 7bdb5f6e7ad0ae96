// Stand-in for FML's FMLControlledNamespacedRegistry (SRG names): objects by "modid:name".
package cpw.mods.fml.common.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FMLControlledNamespacedRegistry<I> {

    private final Map<String, I> byName = new ConcurrentHashMap<>();
    private final Map<Object, String> names = new ConcurrentHashMap<>();

    /** getObject: null for an unknown name */
    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    /** getNameForObject: null for an unregistered object */
    public String func_148750_c(Object object) {
        return names.get(object);
    }

    void add(String name, I object) {
        byName.put(name, object);
        names.put(object, name);
    }
}
