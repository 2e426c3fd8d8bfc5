package unnamed;

/** Arithmetic in GF(2)[x] / (x^r - 1), elements as bitCount bits in wordCount longs. */
public final class RingOps {
    public final int bitCount;
    public final int wordCount;
    private final long lastWordMask;

    public RingOps(int r) {
        this.bitCount = r;
        this.wordCount = (r + 63) >>> 6;
        int rest = r & 63;
        this.lastWordMask = rest == 0 ? -1L : (1L << rest) - 1;
    }

    /** Reads a little-endian byte encoding into words, dropping bits from position r on. */
    public void decode(byte[] bytes, long[] out) {
        java.util.Arrays.fill(out, 0L);
        int limit = Math.min(bytes.length, wordCount * 8);
        for (int i = 0; i < limit; i++) {
            out[i >>> 3] |= (bytes[i] & 0xffL) << ((i & 7) * 8);
        }
        out[wordCount - 1] &= lastWordMask;
    }

    /** out = a * b mod (x^r - 1); out may be a or b. */
    public void multiply(long[] a, long[] b, long[] out) {
        long[] product = new long[2 * wordCount];
        for (int i = 0; i < wordCount; i++) {
            long word = a[i];
            for (int bit = 0; bit < 64; bit++) {
                if (((word >>> bit) & 1) != 0) {
                    int shift = i * 64 + bit;
                    int wordShift = shift >>> 6;
                    int bitShift = shift & 63;
                    for (int j = 0; j < wordCount; j++) {
                        long v = b[j];
                        product[wordShift + j] ^= v << bitShift;
                        if (bitShift != 0) {
                            product[wordShift + j + 1] ^= v >>> (64 - bitShift);
                        }
                    }
                }
            }
        }
        // Fold bits r .. 2r - 2 back onto 0 .. r - 2.
        long[] result = new long[wordCount];
        for (int k = 0; k < 2 * bitCount - 1; k++) {
            if (((product[k >>> 6] >>> (k & 63)) & 1) != 0) {
                int target = k >= bitCount ? k - bitCount : k;
                result[target >>> 6] ^= 1L << (target & 63);
            }
        }
        System.arraycopy(result, 0, out, 0, wordCount);
    }
}
