package unnamed;

/**
 * A scope coroutine's job as the emission check walks it: its parent handle, read through
 * {@link ScopeKeys#parentField}.
 */
public abstract class ScopeJob implements kotlinx.coroutines.Job {
    public volatile ParentHandle parentHandle;
}
