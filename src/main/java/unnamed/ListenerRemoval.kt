package unnamed

/**
 * Removes [listener] from the watcher's tracker; the last one removed stops the tracking.
 */
class ListenerRemoval(
    private val kind: Int,
    private val watcher: ConstraintWatcher,
    private val listener: Any,
) : () -> Unit {
    override fun invoke() {
        val tracker = watcher.tracker
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
    }
}
