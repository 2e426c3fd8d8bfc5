package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * A collector that checks each emission (kotlinx.coroutines SafeCollector): values must be emitted
 * from the coroutine that collects, which must still be active.
 */
class SafeCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    @JvmField var released = false

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        context.ensureActive()
        check(context[kotlinx.coroutines.Job] === collectContext[kotlinx.coroutines.Job]) {
            "Flow invariant is violated: emission from another coroutine is detected. " +
                "FlowCollector is not thread-safe and concurrent emissions are prohibited."
        }
        collector.emit(value)
    }

    /** Ends the use of this collector; later emissions are a misuse. */
    fun releaseIntercepted() {
        released = true
    }
}
