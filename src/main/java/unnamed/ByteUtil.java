package unnamed;

/** Byte array helpers. */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** A copy of bytes, or null for null. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
