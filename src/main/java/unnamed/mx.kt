package unnamed

import kotlinx.coroutines.channels.ChannelIterator

/**
 * A channel in compiled form: [c] tries to send (giving an x20 when closed, a y20 when full, else
 * the sent marker), [e] cancels it with a cause (or closes it with none), [iterator] reads it.
 */
interface mx {
    fun c(element: Any?): Any?

    fun e(cause: Throwable?)

    operator fun iterator(): ChannelIterator<Any?>
}
