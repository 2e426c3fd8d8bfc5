package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/**
 * A callback chosen by [kind]: 8 drops a cancelled bring-into-view request from its queue; 22
 * passes a network constraint state to the producer (cancelling its timeout job first).
 */
class CallbackLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (first as BringIntoViewQueue).remove(second as cf0)
            22 -> {
                (first as Job).cancel(null)
                (second as ProducerScope<Any?>).trySend(value as ConstraintsState)
            }
            else -> throw IllegalStateException("unknown callback $kind")
        }
    }

    fun h(value: Any?) = invoke(value)
}
