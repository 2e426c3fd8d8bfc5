package unnamed;

/** A horizontal scale and skew of the glyphs (1 and 0 leave them as they are). */
public final class GeometricTransformData {
    public final float scaleX;
    public final float skewX;

    public GeometricTransformData(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
