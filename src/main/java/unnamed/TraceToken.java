package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/**
 * A read-observed snapshot (Compose's Snapshot): entered to make it current, restored to put back
 * the previous one, released to dispose of it.
 */
public final class TraceToken {
    public final Snapshot snapshot;
    private final Snapshot previous;

    public TraceToken(Snapshot snapshot) {
        this(snapshot, null);
    }

    private TraceToken(Snapshot snapshot, Snapshot previous) {
        this.snapshot = snapshot;
        this.previous = previous;
    }

    /** Makes the snapshot current; the returned token remembers the snapshot it replaced. */
    public TraceToken enter() {
        return new TraceToken(snapshot, snapshot.makeCurrent());
    }

    public static void restore(TraceToken entered) {
        entered.snapshot.restoreCurrent(entered.previous);
    }

    public void release() {
        snapshot.dispose();
    }
}
