package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** Makes the root job of a new scope: a SupervisorJob, so one failed child cancels no other. */
public final class EmptyContextFactory {
    private EmptyContextFactory() {
    }

    public static EmptyContext create() {
        return new EmptyContext(SupervisorKt.SupervisorJob(null));
    }
}
