package unnamed;

/** Bit reversal and little-endian stores for the code-based engines. */
public final class BitOps {
    private BitOps() {
    }

    /** The low bits bits of value in reverse order, e.g. 0b0001 with 4 bits gives 0b1000. */
    public static short reverseBits(short value, int bits) {
        return (short) (Integer.reverse(value & 0xffff) >>> (32 - bits));
    }

    /** Stores value little-endian in the eight bytes at offset. */
    public static void storeLong(int offset, long value, byte[] dest) {
        for (int i = 0; i < 8; i++) {
            dest[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
