package unnamed;

/** A value carried to a callback. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
