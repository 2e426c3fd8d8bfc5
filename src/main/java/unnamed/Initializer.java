/*
 * Builds an object on demand from its kind and a stored target, so nothing is constructed until
 * invoke is called.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** A deferred factory; kind 24 builds the app's ThemeState. */
public final class Initializer implements Function0<Object> {
    public final int kind;
    public final Object target;

    public Initializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 24:
                // The target must be a Context here; another type fails with ClassCastException.
                return new ThemeState((Context) this.target);
            default:
                // An unknown kind fails only when invoked, not at construction.
                throw new IllegalStateException("Unknown initializer kind " + this.kind);
        }
    }
}
