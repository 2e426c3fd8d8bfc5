package unnamed;

import org.bouncycastle.math.raw.Interleave;

/** BouncyCastle's Interleave helpers: c expand64To128 over the first len words, e unshuffle. */
public final class pf6 {
    private pf6() {
    }

    public static void c(int len, long[] xs, long[] zs) {
        Interleave.expand64To128(xs, 0, len, zs, 0);
    }

    public static long e(long x) {
        return Interleave.unshuffle(x);
    }
}
