/*
 * Coroutine scope tied to a lifecycle: its context is cancelled once the lifecycle is destroyed.
 * The constructor cancels at once if the tracker is already DESTROYED. Otherwise, on each event,
 * onStateChanged unregisters itself and cancels when the state orders at or before DESTROYED.
 */
package unnamed;

public final class LifecycleBoundScope implements LifecycleListener, ScopeProvider {
    public final LifecycleTracker lifecycle;
    public final JobContext coroutineContext;

    public LifecycleBoundScope(LifecycleTracker registry, JobContext context) {
        context.getClass();
        this.lifecycle = registry;
        this.coroutineContext = context;
        if (registry.currentState == LifecycleState.DESTROYED) {
            Jobs.cancel(context, null);
        }
    }

    @Override
    public final JobContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        LifecycleTracker lifecycle = this.lifecycle;
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Jobs.cancel(this.coroutineContext, null);
        }
    }
}
