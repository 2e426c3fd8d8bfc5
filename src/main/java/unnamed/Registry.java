package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves an action id against the current items (the item registered under that id, if it is
 * still listed), and keeps the objects observed for changes.
 */
public final class Registry {
    private final Map<Object, Object> byId = new HashMap<>();
    /** Guards the observed entries. */
    public final Object lock = new Object();
    /** The observed objects, read slot by slot when a change arrives. */
    public final ObjectMap entries = new ObjectMap();

    public void register(Object id, Object item) {
        byId.put(id, item);
    }

    public Object resolve(Object id, List items) {
        Object item = byId.get(id);
        return item != null && items.contains(item) ? item : null;
    }
}
