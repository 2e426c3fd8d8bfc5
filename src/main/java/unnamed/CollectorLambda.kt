package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A collector chosen by [kind]: 6 hands each value to [sink].
 */
class CollectorLambda(
    private val kind: Int,
    private val sink: tg,
    private val scope: CoroutineScope,
) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            6 -> sink.a(value)
            else -> throw IllegalStateException("unknown collector $kind")
        }
        return Unit
    }
}
