package unnamed;

/** Word-array arithmetic over GF(2) (BouncyCastle's Nat.xorTo64). */
public final class LongOps {
    private LongOps() {
    }

    /** Adds (xors) the length words of source from sourceOffset into target from targetOffset. */
    public static void addTo(int length, int sourceOffset, int targetOffset, long[] source, long[] target) {
        for (int i = 0; i < length; i++) {
            target[targetOffset + i] ^= source[sourceOffset + i];
        }
    }
}
