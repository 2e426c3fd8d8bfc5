/*
 * Declares a single destroy operation, plus a companion helper that destroys many objects at once,
 * whether they are passed directly or held inside collections.
 */
package app.telnoro.crypto.nativebind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface Disposable {
  Companion COMPANION = Companion.$$INSTANCE;

  void destroy();

  final class Companion {
    static final Companion $$INSTANCE = new Companion();
    private Companion() {
    }

    /** Destroys each Disposable argument and the Disposable elements of lists, maps and other iterables. */
    public final void destroy(final  Object... args) {
    args.getClass();
    for (final Object arg : args) {
        // Checks run in this order, so an object that is both Disposable and a collection is
        // destroyed itself and its elements are left alone. A null argument matches no branch and
        // is skipped.
        if (arg instanceof Disposable) {
            ((Disposable) arg).destroy();
        } else if (arg instanceof ArrayList) {
            for (int i = 0, size = ((Collection<?>) ((ArrayList) arg)).size(); i
                < size; i++) {
                final Object idx = ((ArrayList) arg).get(i);
                if (idx instanceof Disposable) {
                    ((Disposable) idx).destroy();
                }
            }
        } else if (arg instanceof Map) {
            // Only values are visited; keys are not destroyed.
            for (final Object value : ((Map<?,?>) arg).values()) {
                    if (value instanceof Disposable) {
                        ((Disposable) value).destroy();
                    }
                }
        } else if (arg instanceof Iterable) {
            // Elements that are themselves collections are not searched, so nesting is followed
            // one level deep.
            for (final Object item : ((Iterable<?>) arg)) {
                if (item instanceof Disposable) {
                    ((Disposable) item).destroy();
                }
            }
        }
    }
}
}
}
