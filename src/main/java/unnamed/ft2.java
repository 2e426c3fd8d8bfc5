package unnamed;

/** A growable object list (androidx.collection MutableObjectList): a holds the items, b the size. */
public final class ft2 {
    public Object[] a;
    public int b;

    public ft2(int capacity) {
        this.a = new Object[capacity];
    }

    public final void add(Object element) {
        if (this.b == this.a.length) {
            this.a = java.util.Arrays.copyOf(this.a, Math.max(this.b * 2, this.b + 1));
        }
        this.a[this.b++] = element;
    }
}
