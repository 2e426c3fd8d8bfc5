package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class TypeSeed {
    public final int kind;

    public TypeSeed(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "TypeSeed(" + kind + ")";
    }
}
