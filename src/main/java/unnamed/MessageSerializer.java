package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class MessageSerializer {
    public final int kind;

    public MessageSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "MessageSerializer(" + kind + ")";
    }
}
