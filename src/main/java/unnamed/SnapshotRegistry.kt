package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle as SnapshotObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/**
 * The global snapshot's apply observers ([applyObservers], changed under [lock]): an observer
 * added to the list is registered with the snapshot system, one removed is unregistered.
 * [advance] sends the pending apply notifications.
 */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val defaultAction: Any = Any()

    private val registrations = HashMap<Any?, SnapshotObserverHandle>()

    var applyObservers: List<Any?> = emptyList()
        set(value) {
            synchronized(lock) {
                val kept = value.toSet()
                for (removed in field) {
                    if (removed !in kept) registrations.remove(removed)?.dispose()
                }
                for (added in value) {
                    if (added !in registrations && added is Function2<*, *, *>) {
                        @Suppress("UNCHECKED_CAST")
                        registrations[added] = Snapshot.registerApplyObserver(added as (Set<Any>, Snapshot) -> Unit)
                    }
                }
                field = value
            }
        }

    @JvmStatic
    fun advance(action: Any?) {
        Snapshot.sendApplyNotifications()
    }
}
