/*
 * A read-only window on a parent immutable list, where index i here is index i + offset there. get
 * and subList check against length and then delegate, so sub-lists of this one are cut from the
 * parent directly.
 */
package unnamed;

/** A view of length elements of an immutable list from offset on (Guava ImmutableList.SubList). */
public final class SubList extends AbstractImmutableList {
    public final AbstractImmutableList parent;
    public final int offset;
    public final int length;

    public SubList(AbstractImmutableList parent, int offset, int length) {
        super(length);
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // With offset 3 and length 2, get(1) reads parent index 4 and get(2) fails.
        if (index < 0 || index >= this.length) {
            IndexChecks.fail(Preconditions2.indexMessage("index", index, this.length));
        }
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final AbstractImmutableList subList(int fromIndex, int toIndex) {
        Preconditions2.checkRange(fromIndex, toIndex, this.length);
        return this.parent.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
