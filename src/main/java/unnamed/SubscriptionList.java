package unnamed;

import java.util.Arrays;

/**
 * The children of a node of a hit path (a Compose runtime MutableVector): items holds them in its
 * first size slots.
 */
public final class SubscriptionList {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (items.length < size + 1) {
            items = Arrays.copyOf(items, Math.max(size + 1, items.length * 2));
        }
        items[size] = item;
        size++;
    }

    public boolean remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (EqualityUtils.equal(item, items[i])) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    public Object removeAt(int index) {
        Object removed = items[index];
        if (index != size - 1) {
            System.arraycopy(items, index + 1, items, index, size - index - 1);
        }
        size--;
        items[size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
