package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class KeyEntryFactory {
    public final int kind;

    public KeyEntryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "KeyEntryFactory(" + kind + ")";
    }
}
