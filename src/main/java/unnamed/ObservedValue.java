package unnamed;

/** A value stored in a slot through a remember wrapper; searches match the wrapped value. */
public final class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
