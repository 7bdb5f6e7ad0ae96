// Stand-in for FML's EventBus: calls the @SubscribeEvent methods of the registered objects whose parameter takes
// the posted event, by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {

    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * Registering an object twice duplicates its listeners here; FML ignores an object already
     * registered.
     */
    public synchronized void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s != null) {
                if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException(m + " does not take one event");
                }
                listeners.add(new Object[]{target, m, s.priority()});
            }
        }
        listeners.sort(Comparator.comparing(l -> (EventPriority) l[2]));
    }

    /** @return whether the event was cancelled: the stand-in's events never are */
    public boolean post(Event event) {
        List<Object[]> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        for (Object[] l : now) {
            Method m = (Method) l[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(l[0], event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Wrapped here; FML rethrows a listener's unchecked exception unwrapped.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return false;
    }
}
