package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The frame clock of a coroutine context (Compose's monotonicFrameClock). */
object r15 {
    @JvmStatic
    fun c(context: CoroutineContext): MonotonicFrameClock = checkNotNull(context[MonotonicFrameClock]) {
        "A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."
    }
}

/** withFrameNanos in compiled form: runs [onFrame] at the next frame, resuming [continuation]. */
fun MonotonicFrameClock.a(onFrame: (Long) -> Unit, continuation: Continuation<Any?>): Any? =
    (suspend { withFrameNanos(onFrame) }).startCoroutineUninterceptedOrReturn(continuation)
