package unnamed;

/** Hands each input record to its callback. */
public final class InputQueue {
    public final Invokable onRecord;

    public InputQueue(Invokable onRecord) {
        this.onRecord = onRecord;
    }
}
