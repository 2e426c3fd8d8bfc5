/*
 * Keeps items in order at the front of an array that add enlarges on demand. get, set and removeAt
 * check the index against size, not the array length. Removal shifts later items left and nulls
 * the freed slot, so no slot past size keeps a reference.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable array list (androidx.collection MutableObjectList): elements holds the items in its
 * first size slots; grow enlarges the array to at least the given capacity.
 */
public class ArrayStorage {
    public Object[] elements;
    public int size;

    public ArrayStorage(int initialCapacity) {
        // A negative capacity is clamped to an empty array; the first add then grows it to one
        // slot, because max(1, 0 * 3 / 2) is 1.
        this.elements = new Object[Math.max(initialCapacity, 0)];
    }

    public boolean add(Object element) {
        if (elements.length < size + 1) {
            grow(size + 1, elements);
        }
        elements[size] = element;
        size++;
        return true;
    }

    /** Copies the items into an array of at least capacity slots, half as large again as before. */
    public void grow(int capacity, Object[] oldElements) {
        // For example, a full array of 10 slots that must take an eleventh item asks for 11 and
        // gets max(11, 15) = 15 slots.
        int newSize = Math.max(capacity, oldElements.length * 3 / 2);
        elements = Arrays.copyOf(oldElements, newSize);
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throwIndexOutOfBounds(index);
        }
        return elements[index];
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            // A null argument matches null slots; anything else is matched with equals, so
            // contains and remove act on the first equal item.
            if (element == null ? elements[i] == null : element.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public Object removeAt(int index) {
        if (index < 0 || index >= size) {
            throwIndexOutOfBounds(index);
        }
        Object removed = elements[index];
        if (index != size - 1) {
            // Moves the items after index one slot left; this is skipped when the last item is
            // removed.
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        elements[size] = null;
        return removed;
    }

    public Object set(int index, Object element) {
        if (index < 0 || index >= size) {
            throwIndexOutOfBounds(index);
        }
        Object previous = elements[index];
        elements[index] = element;
        return previous;
    }

    public void clear() {
        // Only the used slots are nulled, and the array keeps its capacity.
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }

    public void throwIndexOutOfBounds(int index) {
        // On an empty list the message reads "0..-1".
        throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
    }
}
