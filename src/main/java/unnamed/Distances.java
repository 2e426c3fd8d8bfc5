/*
 * Computes the straight-line distance between two integer pixel points with ZXing's
 * MathUtils.distance.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

/** Euclidean distances between pixel positions. */
public final class Distances {
    private Distances() {
    }

    public static float between(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }
}
