package unnamed

import kotlin.coroutines.Continuation

/**
 * A data-flow predicate chosen by [kind]: 0 holds while the store's state is not Final.
 */
class FlowStepLambda(
    private val variant: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        when (kind) {
            0 -> state !is fs4
            else -> throw IllegalStateException("unknown predicate $kind")
        }
}
