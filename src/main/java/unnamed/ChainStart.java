package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class ChainStart {
    public final int kind;

    public ChainStart(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ChainStart(" + kind + ")";
    }
}
