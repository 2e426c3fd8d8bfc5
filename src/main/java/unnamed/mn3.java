package unnamed;

/** Kotlin's Ref.ObjectRef: a mutable cell c captured by a lambda. */
public final class mn3 {
    public Object c;

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
