/*
 * Exposes Kotlin's lazy through the LazyValue interface. The mode decides how concurrent first
 * reads are handled.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(mode, initializer), as a LazyValue. */
public final class Lazies {
    private Lazies() {
    }

    /**
     * Each call creates its own Lazy, and both methods of the returned object read that one
     * instance.
     */
    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(mode.mode, initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
