package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/** A coroutine scope bound to a lifecycle: it is cancelled when the lifecycle is destroyed. */
public final class LifecycleCoroutineScope implements CoroutineScope, LifecycleEventObserver {
    public final LifecycleRegistry lifecycle;
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public LifecycleCoroutineScope(LifecycleRegistry lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.coroutineContext = context.value;
        // A scope made for an already destroyed lifecycle starts cancelled.
        if (lifecycle.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(this.coroutineContext, null);
        }
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /** Starts watching the lifecycle; called on the main thread once the scope is installed. */
    public final void register() {
        if (this.lifecycle.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            this.lifecycle.lifecycle.addObserver(this);
        } else {
            JobKt.cancel(this.coroutineContext, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.lifecycle.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.lifecycle.removeObserver(this);
            JobKt.cancel(this.coroutineContext, null);
        }
    }
}
