/*
 * Copies the given map once at construction and serves reads from that read-only copy, so later
 * changes to the caller's map are not seen.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Reads values from a fixed snapshot of entries. */
public final class ValueReader implements EntryReader {
    private final Map<String, Object> entries;

    public ValueReader(Map<String, Object> snapshot) {
        this.entries = Collections.unmodifiableMap(new HashMap<>(snapshot));
    }

    @Override
    public Object read(String key) {
        // An absent key reads as null.
        return entries.get(key);
    }
}
