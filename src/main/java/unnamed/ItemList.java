package unnamed;

/** A growable list of objects (androidx.collection MutableObjectList), as ArrayStorage. */
public final class ItemList extends ArrayStorage {
    public ItemList() {
        super(16);
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
