package unnamed

/**
 * Receives each value of a collected stream.
 */
interface StreamTarget {
    fun onValue(value: Any?)
}
