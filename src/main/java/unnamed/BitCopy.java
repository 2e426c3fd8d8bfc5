package unnamed;

import org.bouncycastle.util.Pack;

/** Byte to word conversion of HQC (its Utils.fromByteArrayToLongArray). */
public final class BitCopy {
    private BitCopy() {
    }

    /**
     * Reads length bytes of source from offset on as little-endian 64-bit words into destination;
     * a last partial word is filled with zero bytes.
     */
    public static void copy(int offset, int length, byte[] source, long[] destination) {
        byte[] bytes = new byte[((length + 7) / 8) * 8];
        System.arraycopy(source, offset, bytes, 0, length);
        int count = Math.min(destination.length, (length + 7) >>> 3);
        Pack.littleEndianToLong(bytes, 0, destination, 0, count);
    }
}
