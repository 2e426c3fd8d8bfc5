package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Listeners under one lock; the shared resource is released when the last one goes. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<Listener> listeners = new LinkedHashSet<>();
    private final Runnable onRelease;

    public ListenerRegistry(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void release() {
        onRelease.run();
    }
}
