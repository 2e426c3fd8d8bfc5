package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The recomposer's running block (kind 21): runs its work with the frame clock.
 */
class MergedBlockLambda(
    private val block: ComposeBlock?,
    private val clock: ClockSource?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block?.run(clock)
    }
}
