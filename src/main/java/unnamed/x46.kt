package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts a suspending block in the caller's frame (startUndispatchedOrReturn). */
object x46 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(scope: fb1, unused: Boolean, receiver: fb1, block: suspend (CoroutineScope) -> Unit): Any? =
        (block as Function2<Any?, Continuation<Unit>, Any?>).invoke(receiver, scope.continuation)
}
