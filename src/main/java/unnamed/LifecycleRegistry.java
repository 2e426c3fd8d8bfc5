package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The view of a real androidx Lifecycle that the activity code uses: its current state (kept in
 * step with the real lifecycle) and the holder of the lifecycle-bound coroutine scope.
 */
public final class LifecycleRegistry implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final Lifecycle lifecycle;
    public volatile LifecycleState state;
    /** Holds the LifecycleCoroutineScope once one is installed. */
    public final Asn1Writer scopeRef = new Asn1Writer(new AtomicReference<Object>());

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
        this.lifecycle = owner.getLifecycle();
        this.state = toState(this.lifecycle.getCurrentState());
        this.lifecycle.addObserver(this);
    }

    public static LifecycleState toState(Lifecycle.State state) {
        return LifecycleState.values()[state.ordinal()];
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.state = toState(event.getTargetState());
    }

    /**
     * Adds an observer to the real lifecycle. A result registration instead registers its key with
     * the activity-result registry, bound to this lifecycle.
     */
    public final void addObserver(Object observer) {
        if (observer instanceof Registration) {
            Registration registration = (Registration) observer;
            registration.resultRegistry.register(registration.key, registration.handler, registration.contract);
            return;
        }
        this.lifecycle.addObserver((LifecycleObserver) observer);
    }

    public final void removeObserver(Object observer) {
        if (observer instanceof LifecycleObserver) {
            this.lifecycle.removeObserver((LifecycleObserver) observer);
        }
    }
}
