package unnamed;

/** The rows a PDF417 detection spans, minY to maxY inclusive. */
public final class RowBounds {
    public final int minY;
    public final int maxY;

    public RowBounds(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public RowBounds(RowBounds other) {
        this(other.minY, other.maxY);
    }
}
