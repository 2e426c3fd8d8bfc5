/*
 * Keeps one host's lifecycle state and passes each handled event to the registered listeners.
 * addObserver and removeObserver manage the list. handleLifecycleEvent sets the state before it
 * notifies anyone, so every listener reads the new currentState.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The lifecycle of one host (androidx LifecycleRegistry): its current state and the listeners told
 * of each event.
 */
public final class LifecycleTracker {
    public final LifecycleHost host;
    public final ArrayList<LifecycleListener> observers = new ArrayList<>();
    /**
     * Starts at INITIALIZED, and no event handled below leads back to it.
     */
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public LifecycleTracker(LifecycleHost host) {
        this.host = host;
    }

    public final void addObserver(LifecycleListener observer) {
        // The contains check keeps a listener from being added twice, so it is told of each event
        // once.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    public final void removeObserver(LifecycleListener observer) {
        this.observers.remove(observer);
    }

    /** Moves to the state the event leads to and tells every listener. */
    public final void handleLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                this.currentState = LifecycleState.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                this.currentState = LifecycleState.STARTED;
                break;
            case ON_RESUME:
                this.currentState = LifecycleState.RESUMED;
                break;
            case ON_DESTROY:
                this.currentState = LifecycleState.DESTROYED;
                break;
            // ON_ANY reaches here because it names no single state, and it is rejected before any
            // listener is told.
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
        // Iterating over a copy lets a listener add or remove observers during its callback
        // without a ConcurrentModificationException.
        for (LifecycleListener observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(this.host, event);
        }
    }
}
