package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class ScopedAdapter {
    public final int kind;

    public ScopedAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ScopedAdapter(" + kind + ")";
    }
}
