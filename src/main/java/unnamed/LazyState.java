/*
 * A lazy value guarded by double-checked locking, where the sentinel UNSET marks "not computed".
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A synchronized lazy value: the initializer runs once, on the first getValue. */
public final class LazyState implements Lazy<Object> {
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    /**
     * This is volatile so that the read outside the lock sees a value written under it.
     */
    private volatile Object value = UNSET;

    public LazyState(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            // This is re-checked inside the lock because another thread may have stored the value
            // while this one waited. If the initializer throws, the value stays UNSET and the next
            // read tries again. A null result counts as set.
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                // Dropping the initializer lets whatever it captured be collected.
                this.initializer = null;
            }
            return this.value;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNSET;
    }

    @Override
    public final String toString() {
        // getValue is only called once the value is set, so toString never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
