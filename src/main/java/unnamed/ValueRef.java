package unnamed;

/** A mutable reference cell (Kotlin's Ref.ObjectRef), shared between a lambda and its owner. */
public final class ValueRef {
    public Object value;

    public ValueRef() {
    }

    public ValueRef(Object value) {
        this.value = value;
    }
}
