package unnamed;

/**
 * Keeps the state-change subscriptions of watched blocks: gives the read callback for a scope,
 * marks the scope a block starts in, publishes the recorded subscriptions, and is disposed.
 */
public abstract class WatchManager {
    protected WatchScope current;

    /** The read observer for blocks run in this scope. */
    public abstract Invokable callbackFor(WatchScope scope);

    public void begin(WatchScope scope) {
        this.current = scope;
    }

    /** Publishes the subscriptions recorded since the last flush. */
    public abstract void flush();

    public abstract void dispose();
}
