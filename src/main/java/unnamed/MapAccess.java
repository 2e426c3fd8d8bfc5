package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

/** Kotlin's Map.getValue: the value for a key that must be present. */
public final class MapAccess {
    private MapAccess() {
    }

    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
