package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a flat array from position on; subclasses read one item in next().
 */
public abstract class IndexedIterator implements Iterator {
    public int position;
    public Object[] entries;

    @Override
    public boolean hasNext() {
        return this.entries != null && this.position < this.entries.length;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    public final void checkNext() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
    }
}
