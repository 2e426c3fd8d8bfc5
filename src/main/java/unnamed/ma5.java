package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat192;

/** BouncyCastle's Nat192 helpers: n isZero64, v toBigInteger64. */
public final class ma5 {
    private ma5() {
    }

    public static boolean n(long[] x) {
        return Nat192.isZero64(x);
    }

    public static BigInteger v(long[] x) {
        return Nat192.toBigInteger64(x);
    }
}
