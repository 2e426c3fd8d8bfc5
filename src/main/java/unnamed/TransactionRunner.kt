package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.foundation.MutatePriority

/**
 * Registers a new [du2] for the calling job, then runs [block] on [receiver] while holding the lock of [transaction].
 */
private class TransactionRunner<T, R>(
    private val state: MutatePriority,
    private val transaction: gu2,
    private val block: suspend T.() -> R,
    private val receiver: T,
) : suspend (CoroutineScope) -> R {
    override suspend operator fun invoke(scope: CoroutineScope): R {
        // The calling context must contain a Job, or this throws.
        val job = scope.coroutineContext[Job]!!
        val element = du2(state, job)
        transaction.a(element)
        val lock = transaction.b
        lock.b()
        try {
            try {
                return receiver.block()
            } finally {
                // The element is cleared only if it is still the registered one, so a newer
                // registration stays.
                transaction.a.compareAndSet(element, null)
            }
        } finally {
            // The lock is released even if clearing the element throws.
            lock.e(null)
        }
    }
}
