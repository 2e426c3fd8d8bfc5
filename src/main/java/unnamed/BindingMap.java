/*
 * A LinkedHashMap, so iteration keeps insertion order, that can be frozen. Once makeImmutable
 * clears the flag, put, putAll, remove and clear throw UnsupportedOperationException through
 * ensureMutable. Freezing is one-way here; mutableCopy gives a fresh mutable map instead.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field's value (protobuf-lite MapFieldLite): a LinkedHashMap that can be made immutable.
 */
public final class BindingMap extends LinkedHashMap {
    public boolean mutable = true;

    public BindingMap() {
    }

    public BindingMap(Map map) {
        super(map);
    }

    public final BindingMap mutableCopy() {
        // An empty map yields a new empty instance rather than a copy; either way the result
        // starts mutable, since the field defaults to true.
        return isEmpty() ? new BindingMap() : new BindingMap(this);
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }
}
