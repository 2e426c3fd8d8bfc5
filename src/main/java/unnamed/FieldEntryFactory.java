package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class FieldEntryFactory {
    public final int kind;

    public FieldEntryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "FieldEntryFactory(" + kind + ")";
    }
}
