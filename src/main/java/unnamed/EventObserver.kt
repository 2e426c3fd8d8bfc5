package unnamed

/**
 * Receives each event of a collected event stream.
 */
interface EventObserver {
    fun onEvent(event: Any?)
}
