package unnamed;

/**
 * Wraps one StateHandle, fixed at construction and never reassigned.
 */
public final class StateHolder {
    public final StateHandle state;

    /** A holder whose handle is not set yet (LazyValueFactory kind 23). */
    public StateHolder() {
        this(null);
    }

    public StateHolder(StateHandle state) {
        super();
        this.state = state;
    }
}
