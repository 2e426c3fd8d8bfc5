package unnamed;

/** XOR of byte arrays. */
public final class ByteXor {
    private ByteXor() {
    }

    /** dest[i] ^= src[i] for the first length bytes. */
    public static void xorInto(byte[] src, int length, byte[] dest) {
        for (int i = 0; i < length; i++) {
            dest[i] ^= src[i];
        }
    }
}
