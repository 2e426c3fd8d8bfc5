package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class FieldMarker {
    public final int kind;

    public FieldMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "FieldMarker(" + kind + ")";
    }
}
