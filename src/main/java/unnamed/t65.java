package unnamed;

/**
 * Reads an HQC vector from its bytes: length bytes of src from offset, little-endian, into the
 * 64-bit words of dst (the words they cover are replaced).
 */
public final class t65 {
    private t65() {
    }

    public static void c(int offset, int length, byte[] src, long[] dst) {
        int words = (length + 7) / 8;
        for (int word = 0; word < words; word++) {
            long value = 0L;
            int end = Math.min(8, length - word * 8);
            for (int index = 0; index < end; index++) {
                value |= (src[offset + word * 8 + index] & 0xffL) << (8 * index);
            }
            dst[word] = value;
        }
    }
}
