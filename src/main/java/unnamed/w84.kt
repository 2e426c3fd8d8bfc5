package unnamed

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Compose's snapshot bookkeeping: [c] (the object) is the global lock, [j] the global snapshot's
 * change check, c() sends the apply notifications of the global snapshot.
 */
object w84 {
    @JvmField
    val c = Any()

    @JvmField
    val j = GlobalSnapshotView()

    @JvmStatic
    fun c() {
        Snapshot.sendApplyNotifications()
    }

    class GlobalSnapshotView {
        @JvmField
        val h: ModifiedCheck? = ModifiedCheck()
    }
}
