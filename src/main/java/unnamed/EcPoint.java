/*
 * Wraps a BouncyCastle point and caches its affine x coordinate; normalize returns a fresh
 * wrapper, which is how that cache gets filled.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/** A point on an elliptic curve (BouncyCastle's ECPoint), with its affine x once normalized. */
public final class EcPoint {
    public final ECPoint point;
    public final ECFieldElement affineX;

    public EcPoint(ECPoint point) {
        this.point = point;
        // affineX stays null when the point is not yet normalized or is the point at infinity, so
        // read it only after normalize.
        this.affineX = point.isNormalized() && !point.isInfinity() ? point.getAffineXCoord() : null;
    }

    public EcPoint normalize() {
        return new EcPoint(point.normalize());
    }

    public void checkNormalized() {
        if (!point.isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    public boolean isInfinity() {
        return point.isInfinity();
    }
}
