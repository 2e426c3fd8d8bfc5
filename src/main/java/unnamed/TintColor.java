package unnamed;

/** A tint given as a packed Compose colour. */
public final class TintColor {
    public final long color;

    public TintColor(long color) {
        this.color = color;
    }
}
