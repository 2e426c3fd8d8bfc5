package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A collector chosen by [kind]: 0 keeps every value in [items] and hands the list so far to
 * [sink].
 */
class CollectingLambda(
    private val items: ArrayList<Any?>,
    private val scope: CoroutineScope,
    private val sink: va1,
    private val kind: Int,
) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                items.add(value)
                sink.a(items.toList())
            }
            else -> throw IllegalStateException("unknown collector $kind")
        }
        return Unit
    }
}
