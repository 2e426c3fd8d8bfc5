package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class IndexedSerializer {
    public final int kind;

    public IndexedSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "IndexedSerializer(" + kind + ")";
    }
}
