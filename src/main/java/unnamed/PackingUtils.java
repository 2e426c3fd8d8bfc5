package unnamed;

import org.bouncycastle.util.Pack;

/** Byte packing helpers handing on to BouncyCastle's Pack. */
public final class PackingUtils {
    private PackingUtils() {
    }

    public static void writeLongBigEndian(int offset, long value, byte[] buffer) {
        Pack.longToBigEndian(value, buffer, offset);
    }
}
