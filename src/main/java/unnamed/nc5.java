package unnamed;

import org.bouncycastle.util.Pack;

/** BouncyCastle's Pack.longToBigEndian, offset first. */
public final class nc5 {
    private nc5() {
    }

    public static void q(int off, long n, byte[] bs) {
        Pack.longToBigEndian(n, bs, off);
    }
}
