/*
 * Fills an int or long array from little-endian bytes starting at offset; out's length sets how
 * many bytes are read, four or eight per element.
 */
package unnamed;

import org.bouncycastle.util.Pack;

/** Little-endian reads of whole arrays (BouncyCastle's Pack). */
public final class Bytes {
    private Bytes() {
    }

    public static void toInts(int offset, byte[] bytes, int[] out) {
        Pack.littleEndianToInt(bytes, offset, out);
    }

    public static void toLongs(int offset, byte[] bytes, long[] out) {
        Pack.littleEndianToLong(bytes, offset, out);
    }
}
