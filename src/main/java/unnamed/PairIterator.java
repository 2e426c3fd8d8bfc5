/*
 * Walks a flat array of alternating keys and values, returning each pair as an OwnedEntry tied to
 * the owner.
 */
package unnamed;

public final class PairIterator extends IndexedIterator {
    public final EntryOwner source;

    public PairIterator(EntryOwner owner) {
        this.source = owner;
    }

    @Override
    public final Object next() {
        // Advances by two per call, so position 4 reads entries[4] and entries[5] and leaves
        // position at 6.
        int i = this.position;
        this.position = i + 2;
        Object[] entries = this.entries;
        Object key = entries[i];
        Object value = entries[i + 1];
        return new OwnedEntry(this.source, key, value);
    }
}
