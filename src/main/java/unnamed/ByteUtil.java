package unnamed;

/** Byte array helpers. */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** A copy of bytes, or null for null. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /** A copy of bytes (BouncyCastle's Arrays.clone), so the caller may change it. */
    public static byte[] transform(byte[] bytes) {
        return org.bouncycastle.util.Arrays.clone(bytes);
    }
}
