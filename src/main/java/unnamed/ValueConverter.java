package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class ValueConverter {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ValueConverter(" + kind + ")";
    }
}
