package unnamed;

import java.util.ArrayDeque;

/** A persisted queue of strings; callers lock on the deque itself. */
public final class QueueHolder {
    public final ArrayDeque deque = new ArrayDeque();
}
