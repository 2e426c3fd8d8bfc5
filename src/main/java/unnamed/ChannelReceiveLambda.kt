/*
 * A suspend function object that ignores its scope and returns the next element received from
 * channel.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Waits for the next element of [channel] (kind 7).
 */
class ChannelReceiveLambda(
    private val channel: ReceiveChannel<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Suspends while channel is empty; a closed, drained channel makes receive throw.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = channel.receive()
}
