package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block repeated while a lifecycle is active, chosen by [kind]: 11 collects the flow that
 * [source] gives into [sink].
 */
class LifecycleBlock(
    private val source: ng1,
    private val sink: t73,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> (source.a() as Flow<Any?>).collect { sink.a(it) }
            else -> throw IllegalStateException("unknown block $kind")
        }
    }
}
