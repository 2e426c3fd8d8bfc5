package unnamed;

import java.util.List;

/** The next page of a paged list: the entries after a key, and the cursor of the page after them. */
public interface Filter {
    List itemsAfter(Integer key);

    Object nextCursor();
}
