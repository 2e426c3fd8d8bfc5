package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * kotlinx.coroutines' coroutineScope: c runs [block] in a child scope and waits for it.
 */
object ab6 {
    @JvmStatic
    suspend fun c(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }
}
