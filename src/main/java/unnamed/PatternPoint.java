package unnamed;

/** A QR finder pattern centre with its estimated module size. */
public class PatternPoint extends ScanPoint {
    public final float estimatedModuleSize;

    public PatternPoint(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
