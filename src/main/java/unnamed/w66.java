package unnamed;

/** BouncyCastle's Arrays.hashCode over the first len words. */
public final class w66 {
    private w66() {
    }

    public static int v(long[] data, int len) {
        return org.bouncycastle.util.Arrays.hashCode(data, 0, len);
    }
}
