package unnamed

/**
 * A tracker of one device condition (network, battery, storage...): listeners registered under
 * [lock] in [listeners]; [currentState] is the last state read; tracking runs while any listener
 * is registered.
 */
interface TrackerState {
    val lock: Any

    val listeners: MutableSet<Any>

    var currentState: Any?

    fun readState(): Any?

    fun startTracking()

    fun stopTracking()
}
