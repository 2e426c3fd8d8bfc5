package unnamed;

/**
 * An open-addressing int-to-object map (androidx.collection IntObjectMap): a holds the control
 * bytes, eight per word (0x80 empty, 0xFE deleted, below 0x80 occupied), b the keys and c_2 the
 * values of the slots.
 */
public abstract class wv1 {
    /** One group of empty control bytes followed by the sentinel. */
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL};

    public long[] a = EMPTY_GROUP;
    public int[] b = new int[0];
    public Object[] c_2 = new Object[0];
    public int size;

    public final int getSize() {
        return this.size;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }
}
