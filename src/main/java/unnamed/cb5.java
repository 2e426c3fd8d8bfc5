/*
 * Exposes a single BouncyCastle conversion as a static call.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;

/** BouncyCastle's Nat helpers: k fromBigInteger64. */
public final class cb5 {
    private cb5() {
    }

    /**
     * Gives x as an array of 64-bit words sized for bits bits.
     */
    public static long[] k(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }
}
