package unnamed;

/**
 * A snapshot of a stored installation entry: its registration state and the value it carries.
 * States 3, 4 and 5 are the finished ones.
 */
public final class TaskSnapshot {
    public final int state;
    public final Object value;

    public TaskSnapshot(int state, Object value) {
        this.state = state;
        this.value = value;
    }
}
