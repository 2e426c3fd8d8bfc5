package unnamed;

/** Reads little-endian integers from byte arrays. */
public final class LittleEndian {
    private LittleEndian() {
    }

    /** The two bytes at offset as an unsigned 16-bit value. */
    public static int readShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }

    public static int readInt(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff)
                | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16
                | (bytes[offset + 3] & 0xff) << 24;
    }

    public static long readLong(int offset, byte[] bytes) {
        long low = readInt(offset, bytes) & 0xffffffffL;
        long high = readInt(offset + 4, bytes) & 0xffffffffL;
        return high << 32 | low;
    }
}
