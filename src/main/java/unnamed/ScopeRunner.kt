package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * kotlinx.coroutines' coroutineScope in compiled form: runs [block] in a child scope.
 */
object ScopeRunner {
    @JvmStatic
    fun runScoped(block: suspend (CoroutineScope) -> Any?, continuation: ContinuationRef): Any? {
        val body: suspend () -> Any? = { coroutineScope { block(this) } }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
