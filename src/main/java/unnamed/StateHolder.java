package unnamed;

/**
 * Wraps one StateHandle, fixed at construction and never reassigned.
 */
public final class StateHolder {
    public final StateHandle state;

    public StateHolder(StateHandle state) {
        super();
        this.state = state;
    }
}
