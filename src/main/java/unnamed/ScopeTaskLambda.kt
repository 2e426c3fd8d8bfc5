package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The side task of an input session (kind 2): makes the session's connection up front.
 */
class ScopeTaskLambda(
    private val holder: InputSessionHolder,
    private val pair: PairHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> holder.activeRequest?.createConnection()
            else -> throw IllegalStateException("unknown task $kind")
        }
    }
}
