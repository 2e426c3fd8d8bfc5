/*
 * Elements fill slots 0 to size-1 in insertion order, and each slot's control byte mirrors it.
 * Membership is a linear equals scan, not a hash probe. When every slot is full, add reallocates
 * and re-places the old elements.
 */
package unnamed;

import java.util.Arrays;

/**
 * A mutable set in androidx.collection's ScatterSet layout: elements in slots, one control byte
 * per slot in the metadata words (0x80 empty, below 0x80 used), the last word a sentinel.
 */
public final class ObjectSet {
    public Object[] elements;
    public long[] metadata;
    private int size;

    public ObjectSet() {
        allocate(7);
    }

    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (size == elements.length) {
            Object[] old = elements;
            long[] oldMeta = metadata;
            // Capacity grows 7, 15, 31, and so on; allocate resets size to 0, so the loop counts
            // the elements again.
            allocate(old.length * 2 + 1);
            for (int i = 0; i < old.length; i++) {
                if ((oldMeta[i >> 3] >> ((i & 7) << 3) & 0xFFL) < 0x80L) {
                    place(size++, old[i]);
                }
            }
        }
        place(size++, element);
        return true;
    }

    /** Adds the event to the set. */
    public void insert(Object element) {
        add(element);
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (ObjectChecks.areEqual(elements[i], element)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return size;
    }

    private void place(int slot, Object element) {
        elements[slot] = element;
        // Slot 10 is in word 1, at bits 16 to 23, since (10 & 7) << 3 = 16.
        int shift = (slot & 7) << 3;
        // The low seven bits of the hash leave the top bit clear, which marks the slot as used;
        // null gets 0.
        long h2 = (element == null ? 0 : element.hashCode()) & 0x7FL;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | h2 << shift;
    }

    private void allocate(int capacity) {
        elements = new Object[capacity];
        // Leaves room for a byte past the last slot: capacity 7 gives (7 + 15) / 8 = 2 words.
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        int shift = (capacity & 7) << 3;
        // Sets the byte just past the last slot to the 0xFF sentinel; for capacity 7 this is the
        // top byte of word 0.
        metadata[capacity >> 3] = metadata[capacity >> 3] & ~(0xFFL << shift) | 0xFFL << shift;
        size = 0;
    }
}
