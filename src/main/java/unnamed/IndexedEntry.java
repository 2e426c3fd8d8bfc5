package unnamed;

/** An entry collected from a paged list: its index, the item, and the page key it ends. */
public final class IndexedEntry {
    public final int index;
    public final Item item;
    public final Integer key;

    public IndexedEntry(int index, Item item, Integer key) {
        this.index = index;
        this.item = item;
        this.key = key;
    }
}
