package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

/**
 * The job a combine launches for the flow at [index]: every value goes into [inbox] tagged with
 * its position; the last job to finish closes the inbox.
 */
class FlowCollectorJob(
    @JvmField val flows: Array<Flow<Any?>>,
    @JvmField val index: Int,
    @JvmField val counter: AtomicInteger,
    @JvmField val inbox: Inbox,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value ->
                inbox.send(IndexedItem(index, value))
                // Lets the combining coroutine take the value before the next one is produced.
                yield()
            }
        } finally {
            if (counter.decrementAndGet() == 0) {
                inbox.close()
            }
        }
    }
}
