package unnamed

/**
 * The registration of a snapshot apply observer (kind 4); [dispose] removes it.
 */
class IndexedHandle(private val kind: Int, private val observer: Any?) {
    fun dispose() {
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - observer
        }
    }
}
