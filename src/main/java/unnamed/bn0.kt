package unnamed

import androidx.datastore.core.ReadScope
import kotlin.coroutines.Continuation

/**
 * DataStore's small blocks: kind 3 is the read block for a storage connection's read scope (it
 * reads the stored data); the store form ends a collection of the store's data flow.
 */
class bn0(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ReadScope<Any?>, Boolean) -> Any? {
    private var store: on0? = null

    constructor(store: on0, completion: Continuation<*>?) : this(-1, completion) {
        this.store = store
    }

    override suspend fun invoke(scope: ReadScope<Any?>, locked: Boolean): Any? =
        when (kind) {
            3 -> scope.readData()
            else -> throw IllegalStateException("unknown read block $kind")
        }

    /** The store form: tells the store that one collector of its data flow is done. */
    suspend fun onCollectionDone() {
        store?.onCollectionDone()
    }
}
