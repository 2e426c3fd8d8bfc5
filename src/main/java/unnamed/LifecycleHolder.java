package unnamed;

import java.util.Collection;

/**
 * A caller waiting until one of its keys changes: the lock, the keys (as a plain collection, or
 * as a scatter set when there are many), and the waiter to resume.
 */
public final class LifecycleHolder {
    public final Object lock = new Object();
    public Collection keys;
    public ObjectSet keySet;
    public Resumable waiter;
}
