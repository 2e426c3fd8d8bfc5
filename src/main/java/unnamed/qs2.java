package unnamed;

/** The mutable int-to-object map (androidx.collection MutableIntObjectMap), created empty. */
public final class qs2 extends wv1 {
    public qs2() {
    }
}
