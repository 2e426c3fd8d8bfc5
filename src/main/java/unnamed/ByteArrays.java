package unnamed;

import java.util.Arrays;

/** Byte array helpers. */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** Overwrites every byte with zero. */
    public static void clear(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    /**
     * Joins the bytes, each turned into text by transform, with separator between them. The mask
     * says which of the further parts are left at their defaults; the callers leave all of them
     * (no prefix, no postfix, no limit), so only separator and transform apply.
     */
    public static String joinToString(byte[] bytes, String separator, Invokable transform, int mask) {
        return ArrayUtil.encode(bytes, separator, transform, mask);
    }

    /** A copy of bytes, or null for null (BouncyCastle's Arrays.clone). */
    public static byte[] copy(byte[] bytes) {
        return org.bouncycastle.util.Arrays.clone(bytes);
    }

    /** The same as copy. */
    public static byte[] copyOf(byte[] bytes) {
        return org.bouncycastle.util.Arrays.clone(bytes);
    }

    /** bytes[from until to], zero-padded past the end (BouncyCastle's Arrays.copyOfRange). */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(bytes, from, to);
    }

    /** A new array in reverse order, or null for null. */
    public static byte[] reverse(byte[] bytes) {
        return org.bouncycastle.util.Arrays.reverse(bytes);
    }

    /** Compares the first len bytes of a and b in constant time; the second argument is unused. */
    public static boolean constantTimeEquals(int len, int unused, byte[] a, byte[] b) {
        return org.bouncycastle.util.Arrays.constantTimeAreEqual(len, a, 0, b, 0);
    }
}
