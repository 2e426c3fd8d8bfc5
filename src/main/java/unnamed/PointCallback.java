package unnamed;

/** Told about each possible result point found while scanning. */
public interface PointCallback {
    void foundPossibleResultPoint(ScanPoint point);
}
