/*
 * Runs a mutation block only while holding a lock, so callers sharing the same lock run their
 * blocks one at a time.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority

/**
 * A mutation run while holding the owner's lock: runs [block] with [scopeState].
 */
class fu2(
    private val priority: MutatePriority,
    private val mutex: Any?,
    private val block: suspend (Any?) -> Any?,
    private val scopeState: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The lock arrives untyped and is cast here, so anything other than a kotlinx Mutex fails
     * before the block runs; withLock releases it even when the block throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (mutex as Mutex).withLock { block(scopeState) }
}
