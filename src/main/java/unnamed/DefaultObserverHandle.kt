package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle as SnapshotObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/**
 * The observation of a snapshot flow: the state objects read last ([reads]) and one apply
 * observer that signals the registered channels when any of them changes. Disposing removes the
 * observer.
 */
class DefaultObserverHandle : ObserverHandle {
    private val channels = HashSet<SignalChannel>()
    private var registration: SnapshotObserverHandle? = null

    @JvmField
    val reads: MutableSet<Any> = HashSet()

    fun register(channel: SignalChannel) {
        synchronized(this) {
            channels.add(channel)
            if (registration == null) {
                registration = Snapshot.registerApplyObserver { changed, _ ->
                    val signal = synchronized(this) { changed.any { it in reads } }
                    if (signal) {
                        val targets = synchronized(this) { channels.toList() }
                        targets.forEach { it.send(Unit) }
                    }
                }
            }
        }
    }

    override fun unregister(channel: SignalChannel) {
        synchronized(this) { channels.remove(channel) }
    }

    override fun dispose() {
        synchronized(this) {
            channels.clear()
            registration?.dispose()
            registration = null
        }
    }
}
