package unnamed;

/** The innermost element of an encoder field description; kind is its field number. */
public final class EventSerializer {
    public final int kind;

    public EventSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "EventSerializer(" + kind + ")";
    }
}
