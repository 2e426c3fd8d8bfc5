package unnamed;

/** Text decorations as a bit mask: 1 underline, 2 line-through. */
public final class DecorationData {
    public final int mask;

    public DecorationData(int mask) {
        this.mask = mask;
    }
}
