package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An immutable map built from alternating keys and values (Guava RegularImmutableMap). */
public final class PackageMap extends HashMap {
    private boolean sealed;

    private PackageMap() {
    }

    /** The map of the first size key/value pairs of keysAndValues. */
    public static PackageMap create(int size, Object[] keysAndValues, Object builder) {
        PackageMap map = new PackageMap();
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        map.sealed = true;
        return map;
    }

    @Override
    public Object put(Object key, Object value) {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
