package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A data store step chosen by [kind]: 0 registers a collector of the data flow, 2 reads the
 * current state without the file lock.
 */
class StoreLambda(
    private val store: on0,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? =
        when (kind) {
            0 -> suspendCoroutineUninterceptedOrReturn { store.a(it) }
            2 -> suspendCoroutineUninterceptedOrReturn { store.h(false, it) }
            else -> throw IllegalStateException("unknown step $kind")
        }
}
