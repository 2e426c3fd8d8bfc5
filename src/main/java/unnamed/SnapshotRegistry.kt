package unnamed

import androidx.compose.runtime.snapshots.Snapshot

/**
 * The global snapshot's apply observers ([applyObservers], under [lock]); [advance] sends the
 * pending apply notifications; [changed] records objects changed for a recomposer.
 */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var applyObservers: List<Any?> = emptyList()

    @JvmField
    val defaultAction: Any = Any()

    private val pending = HashMap<RecomposeController, MutableSet<Any>>()

    @JvmStatic
    fun advance(action: Any?) {
        Snapshot.sendApplyNotifications()
    }

    @JvmStatic
    fun changed(controller: RecomposeController, objects: Set<Any>) {
        synchronized(lock) {
            pending.getOrPut(controller) { HashSet() }.addAll(objects)
        }
    }
}
