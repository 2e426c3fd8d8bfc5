/*
 * A holder with final fields for an Executor, a BackendTable, a TransportClock and two
 * StoreProviders, plus a shared logger named after EventRuntime. The constructor parameter names
 * differ from the fields: writeExecutor becomes registry, writeScheduler becomes readStore, and
 * bigWriteScheduler becomes writeStore.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorBundle {
    public final Executor executor;
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final BackendTable registry;
    public final TransportClock clock;
    public final StoreProvider readStore;
    public final StoreProvider writeStore;

    public ExecutorBundle(Executor executor, BackendTable writeExecutor, TransportClock clock, StoreProvider writeScheduler, StoreProvider bigWriteScheduler) {
        this.executor = executor;
        this.registry = writeExecutor;
        this.clock = clock;
        this.readStore = writeScheduler;
        this.writeStore = bigWriteScheduler;
    }
}
