package unnamed

import kotlinx.coroutines.channels.ChannelResult

/**
 * The result of a channel receive in compiled form: [raw] is the boxed ChannelResult (a value, a
 * closed channel or, for poll, an empty one).
 */
class ReceiveResult(@JvmField val raw: Any?) {
    companion object {
        /** The received value, or null if the channel was closed or empty. */
        @JvmStatic
        fun valueOrNull(received: Any?): Any? {
            val raw = if (received is ReceiveResult) received.raw else received
            @Suppress("UNCHECKED_CAST")
            return (raw as ChannelResult<Any?>).getOrNull()
        }
    }
}
