@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The coroutine a timed block runs in. Run as a Runnable (by the timer) it cancels itself with a
 * [TimeoutCancellationException]; when it completes, the waiting caller [uCont] is resumed.
 */
class TimeoutCoroutine(
    @JvmField val time: Long,
    uCont: Continuation<Nothing>,
) : AbstractCoroutine<Any?>(uCont.context, true, true), Runnable {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uCont: Continuation<Any?> = uCont as Continuation<Any?>

    // True once the block finished without suspending: its result went back to the caller directly.
    private var returnedDirectly = false

    override fun run() {
        cancel(TimeoutCancellationException("Timed out waiting for $time ms", this))
    }

    fun invokeOnCompletion(onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        invokeOnCompletion(onCancelling, true, handler)

    /**
     * Starts [block] in this coroutine without dispatching. Gives COROUTINE_SUSPENDED when the
     * block suspended, else its result (a timeout that already fired is thrown unless
     * [ignoreTimeout]).
     */
    fun <R> startUndispatched(ignoreTimeout: Boolean, receiver: R, block: suspend R.() -> Any?): Any? {
        val outcome = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, this) }
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        returnedDirectly = true
        resumeWith(outcome)
        outcome.exceptionOrNull()?.let { throw it }
        if (isCancelled && !ignoreTimeout) throw getCancellationException()
        return outcome.getOrNull()
    }

    override fun onCompleted(value: Any?) {
        if (!returnedDirectly) uCont.intercepted().resume(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!returnedDirectly) uCont.intercepted().resumeWithException(cause)
    }
}

/**
 * The context's Delay: its dispatcher when that can delay, else a shared timer thread.
 */
val CoroutineContext.delay: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: TimerDelay

private object TimerDelay : Delay {
    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "timeout-timer").apply { isDaemon = true }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = timer.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { future.cancel(false) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }
}
