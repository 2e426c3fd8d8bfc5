package unnamed;

/** Something that has a lifecycle (androidx LifecycleOwner). */
public interface LifecycleHost {
    LifecycleTracker getLifecycle();
}
