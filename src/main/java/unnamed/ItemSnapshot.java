package unnamed;

import java.util.Collections;
import java.util.List;

/** An immutable snapshot of the items listed at one moment. */
public final class ItemSnapshot {
    private final List items;

    public ItemSnapshot(List items) {
        this.items = Collections.unmodifiableList(items);
    }

    public List items() {
        return items;
    }
}
