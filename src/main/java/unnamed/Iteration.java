package unnamed;

import java.util.NoSuchElementException;

/** Iterator helpers. */
public final class Iteration {
    private Iteration() {
    }

    /** Reports a next() past the last element. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
