package unnamed;

import androidx.compose.runtime.Composer;

/** Materializes a chain element built in composition: nested composed elements are built too. */
public final class Wrappers {
    private Wrappers() {
    }

    public static Combinable wrapWith(Composer composer, Combinable element) {
        if (element instanceof ValueSourceHolder) {
            ModifierFactory factory = ((ValueSourceHolder) element).factory;
            return wrapWith(composer, (Combinable) factory.resolve(Combinables.EMPTY, composer, 0));
        }
        return element;
    }
}
