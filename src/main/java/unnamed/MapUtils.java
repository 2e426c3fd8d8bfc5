package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's map operators (kotlin.collections.MapsKt). */
public final class MapUtils {
    private MapUtils() {
    }

    /** map - key: a map without the key, the same map when it lacks it. */
    public static <K, V> Map<K, V> withoutKey(K key, Map<? extends K, ? extends V> map) {
        return MapsKt.minus(map, key);
    }

    /** mapOf(vararg pairs) for the flag table; a later entry with the same key wins. */
    public static Map<String, Object> mapOf(SchemeEntry[] entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (SchemeEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
