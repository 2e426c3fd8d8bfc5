package unnamed;

import java.math.BigInteger;

/** Small integers used by the curve code. */
public final class EcConstants {
    public static final BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;

    private EcConstants() {
    }
}
