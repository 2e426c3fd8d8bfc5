/*
 * Every index is shifted by fromIndex into the backing list, and size is toIndex minus fromIndex;
 * toIndex is adjusted only by this view's own add and remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of the items from fromIndex (inclusive) to toIndex (exclusive) of a mutable list; changes
 * write through to the list. kind mirrors the list's kind.
 */
public final class MutableSubList extends AbstractList {
    public final List list;
    public final int fromIndex;
    public int toIndex;
    public final int kind;

    public MutableSubList(List list, int fromIndex, int toIndex, int kind) {
        this.list = list;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.kind = kind;
    }

    @Override
    public Object get(int index) {
        // Checked against the view's size, so an index that is valid for the backing list but
        // outside the view is rejected.
        ListPreconditions.checkElementIndex(index, this);
        return list.get(fromIndex + index);
    }

    @Override
    public Object set(int index, Object element) {
        ListPreconditions.checkElementIndex(index, this);
        return list.set(fromIndex + index, element);
    }

    @Override
    public void add(int index, Object element) {
        // Unlike get, set and remove, add accepts an index equal to size, which appends at the
        // view's end: with fromIndex 2 and toIndex 5, add(3, x) inserts at backing index 5 and
        // toIndex becomes 6.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size() + " elements.");
        }
        list.add(fromIndex + index, element);
        toIndex++;
    }

    @Override
    public Object remove(int index) {
        ListPreconditions.checkElementIndex(index, this);
        toIndex--;
        return list.remove(fromIndex + index);
    }

    @Override
    public int size() {
        return toIndex - fromIndex;
    }
}
