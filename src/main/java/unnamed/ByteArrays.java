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
}
