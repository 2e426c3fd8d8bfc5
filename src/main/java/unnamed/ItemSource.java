package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list of loaded items with a current position that can be moved. */
public final class ItemSource {
    public final List<Item> items = new ArrayList<>();
    public int position;

    public int indexOf(Item item) {
        return items.indexOf(item);
    }

    public void moveBy(int delta) {
        position += delta;
    }
}
