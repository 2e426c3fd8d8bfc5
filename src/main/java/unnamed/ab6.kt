package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * kotlinx.coroutines' coroutineScope: c runs [block] in a child scope and waits for it.
 */
object ab6 {
    @JvmStatic
    suspend fun c(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }

    /** The same in compiled form: runs with [frame] as its continuation and may return COROUTINE_SUSPENDED. */
    @JvmStatic
    @JvmName("cFrame")
    fun c(block: suspend (CoroutineScope) -> Any?, frame: Continuation<Any?>): Any? =
        suspend { c(block) }.startCoroutineUninterceptedOrReturn(frame)
}
