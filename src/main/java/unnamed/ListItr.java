/*
 * Walks a list with a cursor index that sits between elements. last holds the index of the element
 * most recently returned by next or previous, or -1 when there is none. remove and set act on
 * last. remove and add reset last, so a further remove or set needs a fresh call to next or
 * previous first.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A list iterator over a DelegatingList from a start index; kind mirrors the list's kind. add,
 * remove and set write through to the list.
 */
public final class ListItr implements ListIterator {
    public final List list;
    public final int kind;
    public int index;
    private int last = -1;

    public ListItr(List list, int index, int kind) {
        this.list = list;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // The list size is read on every call, so changes made directly on the list are seen.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index;
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        last = --index;
        return list.get(index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.remove(last);
        // Puts the cursor at the removed slot. After next at index 2, index was 3 and drops to 2.
        // After previous, index already equals last and stays.
        index = last;
        last = -1;
    }

    @Override
    public void set(Object element) {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.set(last, element);
    }

    @Override
    public void add(Object element) {
        // Inserts before the cursor and steps past the new element, so next still returns the
        // element that followed it.
        list.add(index++, element);
        last = -1;
    }
}
