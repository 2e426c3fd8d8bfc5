/*
 * Keeps a map of keys to values together with its inverse, which groups all keys sharing a value
 * into one list. It also offers a helper that reflectively calls a list of observer methods on a
 * target, passing the lifecycle owner and event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    public final HashMap handlerToEvent;
    public final HashMap eventToHandlers;

    /**
     * The given map is stored as is, and the inverse is built once here, so later changes to the
     * map are not reflected in eventToHandlers.
     */
    public ObserverRegistry(HashMap map) {
        super();
        this.handlerToEvent = map;
        HashMap map2 = new HashMap();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getValue();
            List list = (List)map2.get(key);
            if (list == null) {
                list = new ArrayList();
                map2.put(key, list);
            }
            list.add(entry.getKey());
        }
        this.eventToHandlers = map2;
    }

    public static void invokeCallbacks(List list, LifecycleOwner owner, Lifecycle.Event event, Object target) {
        Method method;
        int i;
        if (list != null) {
            // Methods are called from the last list entry to the first.
            i = list.size() - 1;
            while (i >= 0) {
                final ObserverMethod observerMethod = (ObserverMethod)list.get(i);
                method = observerMethod.method;
                try {
                    // callType: 0 = no arguments, 1 = owner, 2 = owner and event
                    int callType = observerMethod.callType;
                    if (callType == 0) {
                        // A callType outside 0 to 2 calls nothing, but i still decreases, so the
                        // loop moves on.
                        method.invoke(target, (Object[]) null);
                    } else if (callType == 1) {
                        method.invoke(target, owner);
                    } else if (callType == 2) {
                        method.invoke(target, owner, event);
                    }
                    i--;
                } catch (InvocationTargetException e) {
                    // The cause of the failure goes to Errors.fail, and returning here skips every
                    // remaining, earlier entry in the list.
                    Errors.fail("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
