/*
 * Implements java.util.List by dispatching each call on kind to one of two backing stores held in
 * delegate. For kind 0, several operations (indexed add and addAll, containsAll, lastIndexOf,
 * removeAll, retainAll) work directly on the ArrayStorage's elements array and size field, so this
 * class shares that state and must update size after every write. For the other kind, most calls
 * forward to SegmentStorage, while get, set and lastIndexOf read its elements array directly after
 * an index check. Iterators and sublists are ListItr and MutableSubList objects over this list,
 * given 0 or 1 to match the kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * List view over a backing store: kind 0 uses an {@link ArrayStorage}, any other kind a {@link SegmentStorage}.
 */
public final class DelegatingList implements List, ListMarker {

    /**
     * The delegate must be an ArrayStorage when kind is 0 and a SegmentStorage otherwise, or the
     * casts in every method throw ClassCastException.
     */
    public DelegatingList(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void add(int index, Object element) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) delegate;

                int size = (storage.size);
                // An index equal to size is allowed and appends at the end.
                if ((index < 0) || (index > size)) {
                    storage.throwIndexOutOfBounds(index);
                    return;
                }

                int newSize = storage.size + 1;
                Object[] elements = (storage.elements);
                if (elements.length < newSize) {
                    storage.grow(newSize, elements);
                }

                // grow may install a new array, so elements is re-read here instead of reusing the
                // reference taken before growing.
                elements = storage.elements;
                int oldSize = storage.size;
                // Elements from index up to the old size are moved one slot right to open a gap.
                // Inserting x at 1 into [a,b,c] moves b and c to slots 2 and 3, giving [a,x,b,c].
                if (index != oldSize) {
                    ArrayUtil.copy(elements, elements, index + 1, index, oldSize);
                }
                elements[index] = element;
                // Size is raised only after the slot is written, so it never counts an unfilled
                // slot.
                ++(storage.size);
                return;
            }
            default: {
                ((SegmentStorage) delegate).add(index, element);
            }
        }
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;

                // The bounds rule is the same as in add, and it is checked before the emptiness
                // test, so a bad index is rejected even for an empty collection.
                if ((index < 0) || (index > storage.size)) {
                    storage.throwIndexOutOfBounds(index);
                    return false;
                }

                // An empty collection changes nothing and returns false.
                if (elements.isEmpty()) {
                    return false;
                } else {
                    int newSize = storage.size + elements.size();

                    Object[] array = storage.elements;

                    if (array.length < newSize) {
                        storage.grow(newSize, array);
                    }

                    array = storage.elements;
                    if (index != storage.size) {
                        // The tail is moved right by the number of incoming elements. Inserting
                        // [x,y] at 1 into [a,b] moves b to slot 3, then x and y fill slots 1 and
                        // 2, giving [a,x,y,b].
                        ArrayUtil.copy(array, array, elements.size() + index, index, storage.size);
                    }

                    Iterator iterator = elements.iterator();
                    int offset = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();

                        // The counter can only go negative by int overflow, which is reported
                        // through CollectionTools.
                        if (offset < 0) {
                            CollectionTools.throwIndexOverflow();
                        }

                        array[index + offset] = element;
                        ++offset;
                    }

                    // Size grows by elements.size(), so the collection must yield exactly that
                    // many elements and must not change during the call.
                    storage.size += elements.size();
                    return true;
                }
            }
            default: {
                return ((SegmentStorage) this.delegate).addAll(index, elements);
            }
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 0: {
                ((ArrayStorage) this.delegate).clear();
                break;
            }
            default: {
                ((SegmentStorage) this.delegate).clear();
            }
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;
                return storage.contains(element);
            }
            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;
                return storage.contains(element);
            }
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;

                // The loop stops at the first missing item; an empty argument returns true.
                boolean containsEvery = true;
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();

                    if (!storage.contains(item)) {
                        containsEvery = false;
                        break;
                    }
                }

                return containsEvery;
            }
            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;

                boolean containsEvery = true;
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();

                    if (!storage.contains(item)) {
                        containsEvery = false;
                        break;
                    }
                }

                return containsEvery;
            }
        }
    }

    @Override
    public Object get(int index) {
        switch (kind) {

            case 0: {
                // The index is checked against this list's size before ArrayStorage is asked for
                // the element.
                ListPreconditions.checkElementIndex(index, this);
                ArrayStorage storage = (ArrayStorage) delegate;
                return storage.get(index);
            }

            default: {
                // This check alone keeps the read inside the live range, because the elements
                // array may be longer than size.
                ArrayListPreconditions.checkElementIndex(index, this);
                Object[] elements = ((SegmentStorage) delegate).elements;
                return elements[index];
            }
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (kind) {

            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;
                return storage.indexOf(element);
            }

            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;
                return storage.indexOf(element);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;
                return storage.isEmpty();
            }
            default: {
                return ((SegmentStorage) delegate).size == 0;
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0: {
                // Iteration starts at 0, and the third argument passes the kind to ListItr.
                return new ListItr(this, 0, 0);
            }
            default: {
                return new ListItr(this, 0, 1);
            }
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (kind) {

            case 0: {
                ArrayStorage storage = (ArrayStorage) delegate;

                Object[] elements = storage.elements;
                // The scan runs from the end, so the first hit is the last index. Null is matched
                // with ==, and other values with equals called on the argument, so null slots
                // cannot throw. An empty list returns -1.
                int i = storage.size - 1;
                if (element == null) {
                    for (; i >= 0; --i) {
                        if (elements[i] == null) {
                            return i;
                        }
                    }
                } else {
                    for (; i >= 0; --i) {
                        if (element.equals(elements[i])) {
                            return i;
                        }
                    }
                }
                return -1;
            }
            default: {
                SegmentStorage storage = (SegmentStorage) delegate;

                // The same backward scan is used, with EqualityUtils.equal doing the comparison.
                Object[] elements = storage.elements;
                for (int i = storage.size - 1; i >= 0; --i) {
                    if (EqualityUtils.equal(element, elements[i])) {
                        return i;
                    }
                }

                return -1;
            }
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {

            case 0: {
                return new ListItr(this, 0, 0);
            }

            default: {
                return new ListItr(this, 0, 1);
            }
        }
    }

    @Override
    public Object remove(int index) {
        switch (kind) {
            case 0: {
                ListPreconditions.checkElementIndex(index, this);
                ArrayStorage storage = (ArrayStorage) delegate;
                return storage.removeAt(index);
            }
            default: {
                ArrayListPreconditions.checkElementIndex(index, this);
                return ((SegmentStorage) delegate).removeAt(index);
            }
        }
    }

    @Override
    public boolean remove(Object object) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;
                return storage.remove(object);
            }
            default:
                return ((SegmentStorage) this.delegate).remove(object);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;

                // The result is judged by a change in size, so an argument holding only absent
                // elements returns false.
                int oldSize = storage.size;

                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();

                    storage.remove(element);
                }

                return oldSize != storage.size;
            }
            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;
                // An empty argument returns false without touching the storage.
                if (!elements.isEmpty()) {
                    int oldSize = storage.size;
                    Iterator iterator = elements.iterator();
                    while (iterator.hasNext()) {
                        storage.remove(iterator.next());
                    }
                    if (oldSize != storage.size) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;

                int oldSize = storage.size;

                Object[] array = storage.elements;
                // The loop walks backward so that removeAt, which shifts later slots down, never
                // moves an unvisited element past the cursor. Retaining [b] in [a,b,a] removes
                // slot 2, keeps slot 1 and removes slot 0, leaving [b].
                for (int i = oldSize - 1; i > -1; i--) {
                    Object item = array[i];

                    // An empty argument collection removes every element.
                    if (!elements.contains(item)) {
                        storage.removeAt(i);
                    }
                }
                return oldSize != storage.size;
            }
            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;

                int oldSize = storage.size;

                for (int i = oldSize - 1; i > -1; i--) {
                    if (!elements.contains(storage.elements[i])) {
                        storage.removeAt(i);
                    }
                }
                return oldSize != storage.size;
            }
        }
    }

    @Override
    public Object set(int index, Object element) {
        switch (kind) {
            case 0: {
                ListPreconditions.checkElementIndex(index, this);
                ArrayStorage storage = (ArrayStorage) delegate;
                return storage.set(index, element);
            }


            default: {
                ArrayListPreconditions.checkElementIndex(index, this);

                // The slot is written directly, with no call into SegmentStorage, and the old
                // value is returned.
                Object[] elements = ((SegmentStorage) this.delegate).elements;

                Object previous = elements[index];
                elements[index] = element;
                return previous;
            }
        }
    }

    @Override
    public int size() {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) delegate;
                return storage.size;
            }
            default:
                return ((SegmentStorage) delegate).size;
        }
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        switch (kind) {
            case 0: {
                // Bounds are validated before the sublist is built, and the sublist gets the same
                // kind number.
                ListPreconditions.checkRangeIndices(this, fromIndex, toIndex);
                return new MutableSubList(this, fromIndex, toIndex, 0);
            }
            default: {
                ArrayListPreconditions.checkRangeIndices(this, fromIndex, toIndex);
                return new MutableSubList(this, fromIndex, toIndex, 1);
            }
        }
    }

    @Override
    public Object[] toArray(Object[] destination) {
        switch (kind) {
            case 0: {
                // Both kinds share the same generic conversion, which goes through this list's own
                // methods.
                return ArrayConversions.toArray(this, destination);
            }
            default:
                return ArrayConversions.toArray(this, destination);
        }
    }

    @Override
    public Object[] toArray() {
        switch (kind) {
            case 0:
                return ArrayConversions.toArray(this);
            default:
                return ArrayConversions.toArray(this);
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 0: {
                return new ListItr(this, index, 0);
            }
            default: {
                return new ListItr(this, index, 1);
            }
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        switch (kind) {
            case 0: {
                ArrayStorage storage = (ArrayStorage) this.delegate;

                // Elements are appended one at a time, and the result reports whether the size
                // changed.
                int oldSize = storage.size;
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    storage.add(next);
                }

                return oldSize != storage.size;
            }
            default: {
                SegmentStorage storage = (SegmentStorage) this.delegate;
                // Appending is done as an indexed insert at the current size.
                return storage.addAll(storage.size, elements);
            }
        }
    }

    @Override
    public boolean add(Object object) {
        switch (kind) {
            case 0:
                ((ArrayStorage) this.delegate).add(object);
                return true;
            default: {
                ((SegmentStorage) this.delegate).append(object);
                return true;
            }
        }
    }

    /**
     * This value picks the switch branch in every method and never changes.
     */
    public final int kind;

    /**
     * The backing store that the kind selects; it is cast on each call.
     */
    public final Object delegate;

}
