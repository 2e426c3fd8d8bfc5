package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Array helpers. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** A fixed-size list over the given elements; an empty array gives an empty list. */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /**
     * Joins the bytes, each turned into text by transform, with separator between them. The mask
     * names the parts left at their defaults (no prefix, no postfix, no limit), as the callers use
     * it.
     */
    public static String encode(byte[] bytes, String separator, Invokable transform, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append((CharSequence) transform.invoke(Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    /** Copies source[startIndex until endIndex] into destination from destinationOffset on. */
    public static void copyRange(int destinationOffset, int startIndex, int endIndex, long[] source, long[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /** Packs two floats into one long: a's bits in the high 32 bits, b's in the low 32. */
    public static long pack(float a, float b) {
        return ((long) Float.floatToRawIntBits(a) << 32) | (Float.floatToRawIntBits(b) & 0xFFFFFFFFL);
    }

    /** a followed by b in a new array. */
    public static byte[] v(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** A copy of a[from until to]. */
    public static byte[] j(byte[] a, int from, int to) {
        if (to > a.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + a.length + ").");
        }
        return Arrays.copyOfRange(a, from, to);
    }

    /** A fixed-size list backed by the array. */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** Copies source[startIndex until endIndex] into destination from destinationOffset on (Kotlin's copyInto). */
    public static Object[] copy(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
