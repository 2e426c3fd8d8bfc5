package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext

/**
 * kotlinx.coroutines' context builder: b is the context of a new coroutine in [scope] with
 * [context] added.
 */
object va6 {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
}
