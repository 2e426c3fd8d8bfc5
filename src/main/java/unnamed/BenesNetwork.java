package unnamed;

/**
 * The Beneš network of a Classic McEliece key: variant 0 for m 12 (64 x 64 bit slices), 1 for
 * m 13 (two halves of 64 words). The layer steps below swap the bits of paired words where the
 * condition bits are set; transpose turns 64 words of 64 bits into their transpose.
 */
public final class BenesNetwork {
    private static final long[][] MASKS = {
            {0x5555555555555555L, 0xAAAAAAAAAAAAAAAAL},
            {0x3333333333333333L, 0xCCCCCCCCCCCCCCCCL},
            {0x0F0F0F0F0F0F0F0FL, 0xF0F0F0F0F0F0F0F0L},
            {0x00FF00FF00FF00FFL, 0xFF00FF00FF00FF00L},
            {0x0000FFFF0000FFFFL, 0xFFFF0000FFFF0000L},
            {0x00000000FFFFFFFFL, 0xFFFFFFFF00000000L}
    };

    public final int variant;
    public final int gfBits;
    public final int sysT;
    public final int sysN;

    public BenesNetwork(int gfBits, int sysT, int sysN) {
        this.variant = gfBits == 12 ? 0 : 1;
        this.gfBits = gfBits;
        this.sysT = sysT;
        this.sysN = sysN;
    }

    /** out[offset .. offset + 64) becomes the 64 x 64 bit transpose of in[offset .. offset + 64). */
    public static void transpose(int offset, long[] out, long[] in) {
        if (out != in) {
            System.arraycopy(in, offset, out, offset, 64);
        }
        for (int d = 5; d >= 0; d--) {
            int s = 1 << d;
            long low = MASKS[d][0];
            long high = MASKS[d][1];
            for (int i = 0; i < 64; i += s * 2) {
                for (int j = i; j < i + s; j++) {
                    long a = out[offset + j];
                    long b = out[offset + j + s];
                    out[offset + j] = (a & low) | ((b & low) << s);
                    out[offset + j + s] = ((a & high) >>> s) | (b & high);
                }
            }
        }
    }

    /** One layer over 64 words: pairs at distance 2^lgs, one condition word (32 in all) per pair. */
    public static void layer(int lgs, long[] data, long[] bits) {
        layer(lgs, data, bits, 64);
    }

    /** One layer over 128 words: pairs at distance 2^lgs, one condition word (64 in all) per pair. */
    public static void layerIn(int lgs, long[] data, long[] bits) {
        layer(lgs, data, bits, 128);
    }

    private static void layer(int lgs, long[] data, long[] bits, int words) {
        int s = 1 << lgs;
        int index = 0;
        for (int i = 0; i < words; i += s * 2) {
            for (int j = i; j < i + s; j++) {
                long d = (data[j] ^ data[j + s]) & bits[index++];
                data[j] ^= d;
                data[j + s] ^= d;
            }
        }
    }

    /**
     * One layer over two halves of 64 words (data[0 .. 64) and data[64 .. 128)): the same pairs
     * at distance 2^lgs in both halves, condition words taken alternately for each half.
     */
    public static void layerEx(int lgs, long[] data, long[] bits) {
        int s = 1 << lgs;
        int index = 0;
        for (int i = 0; i < 64; i += s * 2) {
            for (int j = i; j < i + s; j++) {
                long d = (data[j] ^ data[j + s]) & bits[index++];
                data[j] ^= d;
                data[j + s] ^= d;
                d = (data[64 + j] ^ data[64 + j + s]) & bits[index++];
                data[64 + j] ^= d;
                data[64 + j + s] ^= d;
            }
        }
    }
}
