package unnamed;

/** An immutable count; ZERO holders stand for "nothing yet". */
public final class EmptyHolder {
    public final int value;

    public EmptyHolder(int value) {
        this.value = value;
    }
}
