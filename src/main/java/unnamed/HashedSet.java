package unnamed;

import java.util.Arrays;

/**
 * A set kept in open-addressed slots with one control byte per slot, eight to a metadata word
 * (androidx.collection's ScatterSet layout): 0x80 marks an empty slot, a value below 0x80 an
 * occupied one. The last metadata word holds the sentinel.
 */
public final class HashedSet {
    public Object[] elements;
    public long[] metadata;
    private int size;

    public HashedSet() {
        allocate(7);
    }

    public boolean add(Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (isFull(i) && ObjectChecks.areEqual(elements[i], element)) {
                return false;
            }
        }
        if (size == elements.length) {
            Object[] old = elements;
            long[] oldMeta = metadata;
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

    public int size() {
        return size;
    }

    private boolean isFull(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3) & 0xFFL) < 0x80L;
    }

    private void place(int slot, Object element) {
        elements[slot] = element;
        int shift = (slot & 7) << 3;
        long h2 = (element == null ? 0 : element.hashCode()) & 0x7FL;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | h2 << shift;
    }

    private void allocate(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        int sentinel = capacity;
        int shift = (sentinel & 7) << 3;
        metadata[sentinel >> 3] = metadata[sentinel >> 3] & ~(0xFFL << shift) | 0xFFL << shift;
        size = 0;
    }
}
