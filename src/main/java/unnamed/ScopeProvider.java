package unnamed;

/** A coroutine scope: it provides the context its coroutines run in. */
public interface ScopeProvider {
    JobContext getCoroutineContext();
}
