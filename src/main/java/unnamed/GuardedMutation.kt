package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] on [target] while holding [mutex] at [priority]; a mutation of higher or equal
 * priority cancels it.
 */
class GuardedMutation(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: ScopedBlock,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        mutex.mutateWith(target, priority) { block(this) }
}
