package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.resume
import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * A scrollable node that brings requested rectangles into view: [pendingRequests] wait for it,
 * [isRunning] is set while its animation runs, [isTracking] while it follows the focused child,
 * [runner] scrolls its content and [scrollDelta] tells how far it must scroll for the requests.
 */
@OptIn(ExperimentalFoundationApi::class)
interface TimedRunOwner {
    val pendingRequests: BringIntoViewQueue
    var isRunning: Boolean
    var isTracking: Boolean
    val runner: ScrollableState

    fun scrollDelta(spec: BringIntoViewSpec): Float
}

/** Scrolls at [priority] (ScrollableState.scroll). */
suspend fun ScrollableState.run(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)

/** Resumes every waiting request and empties the queue. */
fun BringIntoViewQueue.resumeAll() {
    a.forEach { (it as cf0).b.resume(Unit) }
    a.clear()
}

/** Cancels every waiting request with [cause] and empties the queue. */
fun BringIntoViewQueue.finishAll(cause: Throwable?) {
    a.forEach { (it as cf0).b.cancel(cause) }
    a.clear()
}
