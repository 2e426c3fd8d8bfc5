package unnamed;

/** One input event record. */
public final class InputRecord {
    public final Object event;

    public InputRecord(Object event) {
        this.event = event;
    }
}
