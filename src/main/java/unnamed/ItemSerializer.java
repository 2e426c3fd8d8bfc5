package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class ItemSerializer {
    public final int kind;

    public ItemSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ItemSerializer(" + kind + ")";
    }
}
