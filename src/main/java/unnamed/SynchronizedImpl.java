package unnamed;

/** A lazy value computed once under its own lock (Kotlin's SynchronizedLazyImpl). */
public final class SynchronizedImpl {
    private volatile Object value;
    private LockOwner initializer;

    public SynchronizedImpl(Object uninitialized, LockOwner initializer) {
        this.value = uninitialized;
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != LockDefaults.INSTANCE) {
            return current;
        }
        synchronized (this) {
            if (value == LockDefaults.INSTANCE) {
                value = initializer.create();
                initializer = null;
            }
            return value;
        }
    }

    public boolean isInitialized() {
        return value != LockDefaults.INSTANCE;
    }
}
