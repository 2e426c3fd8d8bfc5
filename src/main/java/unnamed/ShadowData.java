package unnamed;

/** A text shadow: its packed colour, its offset (x and y float bits in one long) and blur radius. */
public final class ShadowData {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowData(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
