package unnamed

import kotlin.coroutines.Continuation

/**
 * The data-flow predicate that skips states already seen: kind 2 holds for Data states no newer
 * than [state], the one read when collection started.
 */
class StateLambda(
    private val state: ya4,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean =
        when (kind) {
            2 -> value is im0 && value.version <= state.version
            else -> throw IllegalStateException("unknown predicate $kind")
        }
}
