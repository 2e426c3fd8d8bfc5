package unnamed;

/** A change of a watched state: the new value. */
public final class StateEvent {
    public final Object value;

    public StateEvent(Object value) {
        this.value = value;
    }
}
