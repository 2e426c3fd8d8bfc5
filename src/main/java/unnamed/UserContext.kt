package unnamed

import kotlinx.coroutines.channels.Channel

/** Builds the channel of a combine. */
object UserContext {
    /** Channel(capacity) with its other arguments at their defaults (the mask marks them). */
    @JvmStatic
    fun create(capacity: Int, defaultsMask: Int, onUndelivered: ((Any?) -> Unit)?): Inbox =
        Inbox(Channel(capacity, onUndeliveredElement = onUndelivered))
}
