/*
 * Wraps a map and exposes it through java.util.Map as read-only: every mutating method, from put
 * and remove to compute, merge, replaceAll and clear, throws UnsupportedOperationException, while
 * queries pass through to the wrapped map. Lookups check the argument type first, so containsKey
 * and get accept only String keys and containsValue only lz1 values, answering false or null for
 * anything else without touching the map. entrySet, keySet, values, size, isEmpty and hashCode
 * hand back the wrapped map's own results, and equals compares through fx1.a.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap extends lz1 implements Map, d12 {
    public static final b02 Companion = new b02();
    /**
     * Kept exactly as passed to the constructor, without a copy, so changes made through any other
     * reference to this map show up here.
     */
    public final Map map;

    public ReadOnlyMap(Map map) {
        this.map = map;
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A null or non-String key returns false straight away; the wrapped map is never asked, so
        // its own null handling plays no part.
        if (!(obj instanceof String)) {
            return false;
        }
        return this.map.containsKey((String) obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Same filter for values: null or anything that is not an lz1 gives false.
        if (!(obj instanceof lz1)) {
            return false;
        }
        return this.map.containsValue((lz1) obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return this.map.entrySet();
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return fx1.a(this.map, obj);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // A null or non-String key yields null, which looks the same as a String key that is
        // absent.
        if (!(obj instanceof String)) {
            return null;
        }
        return (lz1) this.map.get((String) obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override // java.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        // Entries are joined with "," between "{" and "}", each rendered through nv1(3), so a
        // two-entry map prints as {first,second} with no spaces.
        return r70.t((Iterable) this.map.entrySet(), ",", "{", "}", new nv1(3), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.map.values();
    }

    @Override // java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
