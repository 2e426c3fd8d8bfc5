package unnamed;

/** Which geometric test a gesture uses: kind 13 asks for overlap, any other kind for containment. */
public final class ShapeHolder {
    public final int kind;

    public ShapeHolder(int kind) {
        this.kind = kind;
    }
}
