/*
 * Adapts BouncyCastle's fixed-point comb multiplier to the PointMultiplier interface by unwrapping
 * and rewrapping EcPoint.
 */
package unnamed;

import org.bouncycastle.math.ec.FixedPointCombMultiplier;

import java.math.BigInteger;

/** Fixed-point comb multiplication (BouncyCastle's FixedPointCombMultiplier). */
public final class CombMultiplier implements PointMultiplier {
    private final FixedPointCombMultiplier multiplier = new FixedPointCombMultiplier();

    public CombMultiplier(int unused) {
    }

    @Override
    public EcPoint multiply(EcPoint point, BigInteger k) {
        // Multiplies the wrapped point by k and wraps the result in a new EcPoint.
        return new EcPoint(multiplier.multiply(point.point, k));
    }
}
