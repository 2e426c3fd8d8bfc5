package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a stream into [target]: kind 0 a StreamTarget, kind 1 an EventObserver.
 */
class StreamCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as StreamTarget).onValue(value)
            else -> (target as EventObserver).onEvent(value)
        }
    }
}
