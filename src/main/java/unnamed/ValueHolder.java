package unnamed;

/** A mutable reference cell (Kotlin's Ref.ObjectRef). */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
