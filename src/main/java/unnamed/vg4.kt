package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Compose foundation's tap detection. */
object vg4 {
    /** The press handler that does nothing (no press callback is launched for it). */
    @JvmField val a: suspend pe3.(Offset) -> Unit = {}

    /** Launches [block] once [resetJob] (the press scope's reset) is done. */
    @JvmStatic
    fun g(scope: CoroutineScope, resetJob: Job, block: suspend CoroutineScope.() -> Unit) =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            resetJob.join()
            block()
        }

    /**
     * One tap gesture: [onDown] and the press [handler] (a compiled suspend (pe3, Offset)) get the
     * down's position, then the press is cancelled, or released and [onUp] gets the up's position.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun AwaitPointerEventScope.h(
        coroutineScope: CoroutineScope,
        pressScope: pe3,
        onDown: (Offset) -> Unit,
        handler: dh1,
        onUp: (Offset) -> Unit,
    ) {
        val resetJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }
        val down = awaitFirstDown()
        down.consume()
        onDown(down.position)
        g(coroutineScope, resetJob) { (handler as suspend (Any?, Any?) -> Any?)(pressScope, down.position) }
        val up = waitForUpOrCancellation()
        if (up == null) {
            g(coroutineScope, resetJob) { pressScope.cancel() }
        } else {
            up.consume()
            g(coroutineScope, resetJob) { pressScope.release() }
            onUp(up.position)
        }
    }
}
