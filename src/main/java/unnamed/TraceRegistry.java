package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** Opens read-observed snapshots of the global state (Compose's Snapshot.takeSnapshot). */
public final class TraceRegistry {
    private static final TraceRegistry INSTANCE = new TraceRegistry();

    private TraceRegistry() {
    }

    public static TraceRegistry current() {
        return INSTANCE;
    }

    /** A snapshot whose reads are reported to readObserver. */
    public TraceToken open(Invokable readObserver) {
        return new TraceToken(Snapshot.Companion.takeSnapshot((Function1) readObserver));
    }
}
