package unnamed;

/** Joins a scope's root job with its dispatcher. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static CoroutineContext combine(EmptyContext job, kotlin.coroutines.CoroutineContext dispatcher) {
        return new CoroutineContext(job.job.plus(dispatcher));
    }
}
