package unnamed;

/** Told of every lifecycle event of a host (androidx LifecycleEventObserver). */
public interface LifecycleListener {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}
