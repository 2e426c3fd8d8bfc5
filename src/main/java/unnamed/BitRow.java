package unnamed;

/** One row of bits, packed 32 to an int, least significant bit first. */
public final class BitRow {
    public final int size;
    public final int[] bits;

    public BitRow(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1f))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 0x1f);
    }

    /** The index of the first set bit at or after from, or size if there is none. */
    public int nextSet(int from) {
        for (int i = from; i < size; i++) {
            if (get(i)) {
                return i;
            }
        }
        return size;
    }

    /** The index of the first unset bit at or after from, or size if there is none. */
    public int nextUnset(int from) {
        for (int i = from; i < size; i++) {
            if (!get(i)) {
                return i;
            }
        }
        return size;
    }
}
