/*
 * Base for read-only collections. Every mutator inherited from AbstractCollection throws
 * UnsupportedOperationException, so subclasses only need to provide iteration and size.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

/** An immutable collection (Guava ImmutableCollection): every mutator throws. */
public abstract class AbstractImmutableCollection extends AbstractCollection {
    public final int sizeHint;

    public AbstractImmutableCollection(int sizeHint) {
        this.sizeHint = sizeHint;
    }

    /** Copies the elements into the start of into and returns how many were copied. */
    public int copyInto(Object[] into) {
        // into must have room for every element from index 0; a shorter array throws
        // ArrayIndexOutOfBoundsException partway through.
        int i = 0;
        for (Object element : this) {
            into[i++] = element;
        }
        return i;
    }

    /**
     * The mutators are final and throw unconditionally, even when the element is absent or the
     * collection is empty, so no subclass can become mutable.
     */
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
