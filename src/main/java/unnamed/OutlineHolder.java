package unnamed;

/** A shape's outline for one size; its bounds are the rectangle it covers. */
public final class OutlineHolder {
    private final Bounds bounds;

    public OutlineHolder(Bounds bounds) {
        this.bounds = bounds;
    }

    public Bounds getBounds() {
        return bounds;
    }
}
