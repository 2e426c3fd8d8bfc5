package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** The frame clock of a coroutine context. */
object Tickers {
    @JvmStatic
    fun fromContext(context: CoroutineContext): MonotonicFrameClock = r15.c(context)
}

/** Waits for the next frame and runs [onFrame] with its time. */
suspend fun MonotonicFrameClock.awaitTick(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)
