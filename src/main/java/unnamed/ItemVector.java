/*
 * Elements sit in content[0, size), and the array is reallocated as it fills.
 */
package unnamed;

import java.util.Arrays;

/** A growable array with a public backing store and size (Compose's MutableVector). */
public final class ItemVector {
    public Object[] content;
    public int size;

    public ItemVector() {
        this(16);
    }

    public ItemVector(int capacity) {
        this.content = new Object[capacity];
    }

    public void add(Object item) {
        if (size == content.length) {
            // The capacity doubles each time. Math.max covers capacity 0, which grows 0 to 1, then
            // 2, then 4.
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = item;
    }

    /**
     * The index must be below size, because no bounds check is made against size.
     */
    public Object removeAt(int index) {
        Object removed = content[index];
        if (index != size - 1) {
            // Later elements shift left by one to close the gap.
            System.arraycopy(content, index + 1, content, index, size - index - 1);
        }
        size--;
        // The vacated slot is cleared, so the array keeps no stale reference.
        content[size] = null;
        return removed;
    }
}
