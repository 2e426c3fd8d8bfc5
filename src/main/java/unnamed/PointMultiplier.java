package unnamed;

import java.math.BigInteger;

/** Multiplies a curve point by a scalar. */
public interface PointMultiplier {
    EcPoint multiply(EcPoint point, BigInteger k);
}
