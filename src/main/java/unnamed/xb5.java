package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class xb5 {
    public final int kind;

    public xb5(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "xb5(" + kind + ")";
    }
}
