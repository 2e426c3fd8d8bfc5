package unnamed;

/** Kotlin's Ref.IntRef: a mutable int cell c captured by a lambda. */
public final class kn3 {
    public int c;

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
