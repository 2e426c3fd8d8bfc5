@file:JvmName("FlowCatch")

package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Collects this flow into [collector] and gives back the failure of the upstream, or null when it
 * completed (kotlinx.coroutines catchImpl). A failure of the downstream, or a cancellation of the
 * collecting coroutine, is rethrown.
 */
suspend fun Flow<Any?>.catchImpl(collector: FlowCollector<Any?>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        val job = coroutineContext[Job]
        val cancelledByCaller = job != null && job.isCancelled && e is kotlinx.coroutines.CancellationException
        if (e === downstream || cancelledByCaller) {
            throw e
        }
        if (downstream == null) {
            return e
        }
        if (e is kotlinx.coroutines.CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        } else {
            e.addSuppressed(downstream)
            throw e
        }
    }
    return null
}
