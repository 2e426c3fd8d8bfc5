package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class ValueSerializer {
    public final int kind;

    public ValueSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ValueSerializer(" + kind + ")";
    }
}
