package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex

/**
 * Compose's MutatorMutex in compiled form: [a] holds the running mutation and [b] is the lock the
 * mutations take in turn. The function [a] installs a new mutation: it cancels the running one when
 * the new one may interrupt it, and throws when it may not.
 */
class gu2 {
    @JvmField val a = AtomicReference<du2?>(null)
    @JvmField val b = Mutex()

    fun a(mutator: du2) {
        while (true) {
            val old = a.get()
            if (old != null && !mutator.a(old)) throw CancellationException("Current mutation had a higher priority")
            if (a.compareAndSet(old, mutator)) {
                old?.job?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}

/** Takes the lock (Mutex.lock without an owner). */
suspend fun Mutex.b() = lock()

/** Releases the lock held by [owner] (Mutex.unlock). */
fun Mutex.e(owner: Any?) = unlock(owner)
