/*
 * Immutable path segment holding two points, (x1, y1) and (x2, y2), with value equality over all
 * four floats.
 */
package unnamed;

public final class ReflectiveCurveToSegment extends PathSegment {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public ReflectiveCurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReflectiveCurveToSegment)) return false;
        ReflectiveCurveToSegment segment = (ReflectiveCurveToSegment) object;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with hashCode.
        if (Float.compare(x1, segment.x1) != 0) return false;
        if (Float.compare(y1, segment.y1) != 0) return false;
        if (Float.compare(x2, segment.x2) != 0) return false;
        return Float.compare(y2, segment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        float f = x1;
        // Combines the four coordinates in declaration order with multiplier 31, so swapping the
        // two points usually changes the hash.
        int hash = ((((Float.hashCode(f) * 31) + Float.hashCode(y1)) * 31) + Float.hashCode(x2)) * 31;
        return Float.hashCode(y2) + hash;
    }

    @Override
    public final String toString() {
        float f = x1;
        float f2 = y1;
        float f3 = x2;
        float f4 = y2;
        return "ReflectiveCurveTo(x1=" + f + ", y1=" + f2 + ", x2=" + f3 + ", y2=" + f4 + ")";
    }
}
