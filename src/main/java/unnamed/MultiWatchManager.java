/*
 * Reads reported through a callback wait in pending and reach entries only on flush; dispose
 * empties both lists, so unflushed reads are dropped.
 */
package unnamed;

import java.util.ArrayList;

/** Subscriptions for several channels, one entry per read object and channel. */
public final class MultiWatchManager extends WatchManager {
    public final ArrayList<WatchEntry> entries = new ArrayList<>();
    private final ArrayList<WatchEntry> pending = new ArrayList<>();

    @Override
    public Invokable callbackFor(WatchScope scope) {
        // Each callback pairs every read object it receives with the scope it was created for.
        return read -> {
            pending.add(new WatchEntry(read, scope));
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void flush() {
        entries.addAll(pending);
        pending.clear();
    }

    @Override
    public void dispose() {
        entries.clear();
        pending.clear();
    }
}
