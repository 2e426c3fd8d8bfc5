package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block run in another context, chosen by [kind]: 19 is DataStore's update transform,
 * applied to the value of the current Data state.
 */
class d1(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            19 -> (first as suspend (Any?) -> Any?).invoke((second as im0).b)
            else -> throw IllegalStateException("unknown block $kind")
        }
}
