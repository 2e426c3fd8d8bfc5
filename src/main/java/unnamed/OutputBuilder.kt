package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block repeated while a screen is resumed, chosen by [kind]: 1 refreshes the target.
 */
class OutputBuilder(
    private val target: bp2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> target.j()
            else -> throw IllegalStateException("unknown block $kind")
        }
    }
}
