package unnamed

/**
 * An iterator over a channel: [b] waits for the next element (false once the channel is closed),
 * [c] takes it.
 */
class jx(channel: mx) {
    private val iterator = channel.iterator()

    suspend fun b(): Boolean = iterator.hasNext()

    fun c(): Any? = iterator.next()
}
