package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class TypeEntry {
    public final int kind;

    public TypeEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "TypeEntry(" + kind + ")";
    }
}
