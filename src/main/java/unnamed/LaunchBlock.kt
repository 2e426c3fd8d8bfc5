package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind 14: the block that repeatOnLifecycle launches each time the start event arrives. Under the
 * mutex (so two runs never overlap) it runs [channel] in a child scope and waits for it.
 */
class LaunchBlock(
    @JvmField val mutex: Mutex,
    @JvmField val channel: SuspendFunction2,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.withLock {
            coroutineScope {
                val child = this
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> channel.invoke(child, continuation) }
            }
        }
    }
}
