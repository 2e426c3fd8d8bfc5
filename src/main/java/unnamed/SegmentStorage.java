/*
 * Keeps items in elements[0, size). Every insertion first calls ensureCapacity and then shifts the
 * tail with System.arraycopy. removeAt and clear null out the slots they free, so removed items
 * are no longer referenced. Indexes are checked only by the array's own bounds.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * A growable array of items (Compose runtime's MutableVector): elements holds them in its first
 * size slots, and the array doubles when it runs out of room.
 */
public final class SegmentStorage {
    public Object[] elements;
    public int size;

    public SegmentStorage(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /** Adds the element at the end. */
    public boolean append(Object element) {
        // Growing first keeps elements[size] in bounds.
        ensureCapacity(size + 1);
        elements[size] = element;
        size++;
        return true;
    }

    public void add(int index, Object element) {
        ensureCapacity(size + 1);
        // Shifts the tail one slot to the right. For example, with size 3 and index 1, two items
        // move from slots 1–2 to slots 2–3. Nothing moves when appending at the end.
        if (index != size) {
            System.arraycopy(elements, index, elements, index + 1, size - index);
        }
        elements[index] = element;
        size++;
    }

    public boolean addAll(int index, Collection items) {
        // An empty collection leaves the storage unchanged and returns false.
        if (items.isEmpty()) {
            return false;
        }
        int count = items.size();
        ensureCapacity(size + count);
        if (index != size) {
            // For example, with size 4, index 1 and count 2, slots 1–3 move to slots 3–5. The new
            // items then fill slots 1–2 in iteration order.
            System.arraycopy(elements, index, elements, index + count, size - index);
        }
        int offset = 0;
        for (Object item : items) {
            elements[index + offset] = item;
            offset++;
        }
        size += count;
        return true;
    }

    public void clear() {
        // Clears only the live slots and keeps the array's capacity.
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            // Returns the index of the first match, or -1 when nothing matches.
            if (EqualityUtils.equal(element, elements[i])) {
                return i;
            }
        }
        return -1;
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
        Object removed = elements[index];
        // Shifts the items after index one slot to the left. The last live slot is nulled after
        // size is decremented.
        if (index != size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        elements[size] = null;
        return removed;
    }

    private void ensureCapacity(int capacity) {
        if (elements.length < capacity) {
            // The capacity at least doubles. Length 4 needing 5 grows to 8. Length 0 needing 1
            // grows to exactly 1, because 0 × 2 is 0.
            elements = Arrays.copyOf(elements, Math.max(capacity, elements.length * 2));
        }
    }
}
