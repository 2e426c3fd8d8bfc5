package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class BatchMarker {
    public final int kind;

    public BatchMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "BatchMarker(" + kind + ")";
    }
}
