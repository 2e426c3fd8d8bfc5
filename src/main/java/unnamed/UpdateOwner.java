package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the updater that is current; replaced updaters stop forwarding changes. */
public final class UpdateOwner {
    public final AtomicReference current = new AtomicReference();
}
