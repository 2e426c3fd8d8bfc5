package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "AdapterFactory(" + kind + ")";
    }
}
