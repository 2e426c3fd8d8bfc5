package unnamed;

import org.bouncycastle.util.Pack;

/** BouncyCastle's Pack helpers, offset first: q longToBigEndian, p littleEndianToShort. */
public final class nc5 {
    private nc5() {
    }

    public static void q(int off, long n, byte[] bs) {
        Pack.longToBigEndian(n, bs, off);
    }

    /** Pack.littleEndianToShort, offset first. */
    public static short p(int off, byte[] bs) {
        return Pack.littleEndianToShort(bs, off);
    }
}
