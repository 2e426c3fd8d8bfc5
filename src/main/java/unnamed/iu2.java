package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A kotlinx.coroutines Mutex called from compiled state machines: b locks, e unlocks. */
public final class iu2 {
    public final Mutex mutex;

    public iu2() {
        this(MutexKt.Mutex(false));
    }

    public iu2(Mutex mutex) {
        this.mutex = mutex;
    }

    public Object b(Continuation<?> continuation) {
        return mutex.lock(null, (Continuation<? super kotlin.Unit>) continuation);
    }

    public void e(Object owner) {
        mutex.unlock(owner);
    }
}
