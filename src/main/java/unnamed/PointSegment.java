/*
 * Value type for a vector-path line-to command, compared bit by bit on its coordinates.
 */
package unnamed;

/** A vector-path line segment to (x, y), as Compose's PathNode.LineTo. */
public final class PointSegment {
    public final float x;
    public final float y;

    public PointSegment(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PointSegment)) return false;
        PointSegment segment = (PointSegment) object;
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0. This keeps
        // equals consistent with hashCode.
        return Float.compare(x, segment.x) == 0 && Float.compare(y, segment.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "LineTo(x=" + x + ", y=" + y + ")";
    }
}
