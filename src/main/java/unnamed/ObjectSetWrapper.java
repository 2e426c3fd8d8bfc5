/*
 * Presents an ObjectSet as a java.util.Set. Size and contains go straight to the set. Iteration
 * copies every slot whose control byte is below 0x80 into a list, so an iterator already made
 * doesn't see later changes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A read-only Set view of an {@link ObjectSet}; readers may scan the wrapped set's slots directly. */
public final class ObjectSetWrapper extends AbstractSet<Object> {
    public final ObjectSet set;

    public ObjectSetWrapper(ObjectSet set) {
        this.set = set;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < set.elements.length; i++) {
            if ((set.metadata[i >> 3] >> ((i & 7) << 3) & 0xFFL) < 0x80L) {
                items.add(set.elements[i]);
            }
        }
        // The unmodifiable list's iterator throws on remove, so removal through this view fails.
        return java.util.Collections.unmodifiableList(items).iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean contains(Object o) {
        return set.contains(o);
    }
}
