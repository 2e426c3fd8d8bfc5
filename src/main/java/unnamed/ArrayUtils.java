package unnamed;

import java.util.Arrays;

/** Array helpers with the behaviour of BouncyCastle's Arrays and Kotlin's array extensions. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A copy of bytes, or null for null. */
    public static byte[] cloneBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /** Sets array[from until to] to value. */
    public static void fill(int from, int to, Object value, Object[] array) {
        Arrays.fill(array, from, to, value);
    }

    /**
     * Copies source[start until end] into destination at destOffset; the bits of defaults mark the
     * arguments left at their default (2: destOffset 0, 4: start 0, 8: end = source.length).
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destOffset, int start, int defaults) {
        if ((defaults & 2) != 0) {
            destOffset = 0;
        }
        if ((defaults & 4) != 0) {
            start = 0;
        }
        int end = source.length;
        System.arraycopy(source, start, destination, destOffset, end - start);
        return destination;
    }
}
