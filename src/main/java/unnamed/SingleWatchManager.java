/*
 * Records the reads of a single scope. callbackFor keeps the scope and returns an observer that
 * gathers every read into one set, created on the first read. flush does nothing, and dispose
 * drops the scope, the set and the observer.
 */
package unnamed;

/** Subscriptions for one channel only: the channel, its read objects and the single callback. */
public final class SingleWatchManager extends WatchManager {
    public WatchChannel channel;
    public HashedSet subscriptions;
    public Object callback;

    @Override
    public Invokable callbackFor(WatchScope scope) {
        channel = scope;
        Invokable observer = read -> {
            if (subscriptions == null) {
                subscriptions = new HashedSet();
            }
            subscriptions.add(read);
            return kotlin.Unit.INSTANCE;
        };
        callback = observer;
        return observer;
    }

    @Override
    public void flush() {
    }

    @Override
    public void dispose() {
        channel = null;
        subscriptions = null;
        callback = null;
    }
}
