/*
 * Wraps a kotlinx Channel as a SignalChannel: signals are sent without suspending and received
 * through a continuation-passing call.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Makes a channel of change signals: a buffer of [capacity] that keeps the latest (conflated).
 */
object ChannelFactory {
    /**
     * A null overflow falls back to DROP_OLDEST, so with capacity 1 a second unread signal
     * replaces the first.
     */
    @JvmStatic
    fun create(capacity: Int, mask: Int, overflow: BufferOverflow?): SignalChannel = Signals(Channel(capacity, overflow ?: BufferOverflow.DROP_OLDEST))

    private class Signals(private val channel: Channel<Any?>) : SignalChannel {
        override fun receive(continuation: ContinuationRef): Any? {
            val body: suspend () -> Any? = { channel.receive() }
            // Returns the element at once when one is buffered, otherwise COROUTINE_SUSPENDED, and
            // continuation is resumed with the element later.
            return body.startCoroutineUninterceptedOrReturn(continuation)
        }

        override fun send(signal: Any?) {
            channel.trySend(signal)
        }
    }
}
