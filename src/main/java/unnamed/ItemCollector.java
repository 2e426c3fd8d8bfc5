package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the entries of a source from a start position. */
public final class ItemCollector {
    private ItemCollector() {
    }

    /** Entries from start to the end of the source, each keyed by its index; limit caps the count when given. */
    public static List collect(ItemSource source, Object filter, int start, Integer limit) {
        List result = new ArrayList();
        int end = source.items.size();
        if (limit != null) {
            end = Math.min(end, start + limit);
        }
        for (int i = Math.max(0, start); i < end; i++) {
            result.add(new IndexedEntry(i, source.items.get(i), i));
        }
        return result;
    }
}
