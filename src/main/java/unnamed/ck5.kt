package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** kotlinx.coroutines' runBlocking ([a]): runs [block] on the current thread until it completes. */
object ck5 {
    @JvmStatic
    fun a(block: suspend (CoroutineScope) -> Any?): Any? = runBlocking { block(this) }
}
