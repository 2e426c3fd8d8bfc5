package unnamed;

import java.util.List;

/** The collected entries of a paged list and the cursor to continue from. */
public final class CollectedItems {
    public final List items;
    public final Object nextCursor;

    public CollectedItems(List items, Object nextCursor) {
        this.items = items;
        this.nextCursor = nextCursor;
    }
}
