package unnamed

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Reads a value while recording the snapshot state it reads, so the observation handle
 * ([handle]) can signal the channel when that state changes.
 */
class ObservationContext(private val kind: Int, private val flag: Boolean) {
    @JvmField
    var handle: Any? = null

    fun readObserved(channel: SignalChannel, producer: ValueProducer?): Any? {
        val observer = handle as? DefaultObserverHandle
        observer?.register(channel)
        val read = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { read.add(it) }
        try {
            return snapshot.enter { producer?.create() }
        } finally {
            snapshot.dispose()
            if (observer != null) {
                synchronized(observer) {
                    observer.reads.clear()
                    observer.reads.addAll(read)
                }
            }
        }
    }
}
