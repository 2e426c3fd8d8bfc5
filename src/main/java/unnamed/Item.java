/*
 * An item whose equality and hash depend only on its key.
 */
package unnamed;

/** One item of a paged list. */
public final class Item {
    public final Object key;

    public Item(Object key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Item && ObjectChecks.areEqual(((Item) other).key, key);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0.
        return key == null ? 0 : key.hashCode();
    }
}
