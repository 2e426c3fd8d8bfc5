package unnamed;

import org.bouncycastle.math.ec.ECAlgorithms;

import java.math.BigInteger;

/** Curve point arithmetic (hands on to BouncyCastle's ECAlgorithms). */
public final class PointMath {
    private PointMath() {
    }

    /** a * p + b * q. */
    public static EcPoint sumOfTwoMultiplies(EcPoint p, BigInteger a, EcPoint q, BigInteger b) {
        return new EcPoint(ECAlgorithms.sumOfTwoMultiplies(p.point, a, q.point, b));
    }
}
