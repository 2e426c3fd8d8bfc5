package unnamed

import kotlin.coroutines.Continuation

/**
 * The producer body of a channel flow: sends the flow's values into the producer.
 */
class ChannelFlowBlock(
    private val flow: q20,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (hg3) -> Unit {
    override suspend fun invoke(producer: hg3) {
        flow.collectTo(producer)
    }
}
