package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Waits for a first down on the initial pass, consumed or not, and hands it on.
fun firstDownBlock(handler: pe0, state: z00, startCallback: o1, moveCallback: eh2, endCallback: l1): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(false, PointerEventPass.Initial)
    with(dx0) { h(down, handler, state, startCallback, moveCallback, endCallback) }
}

// One press gesture: reset, press on down, then cancel or release, and report a tap on release.
fun tapAndPressBlock(scope: CoroutineScope, onPress: suspend pe3.(Offset) -> Unit, onTap: (Offset) -> Unit, pressScope: pe3): suspend AwaitPointerEventScope.() -> Unit = {
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }
    val down = awaitFirstDown()
    down.consume()
    if (onPress !== vg4.a) {
        // The press callback is skipped when onPress is the very instance vg4.a.
        vg4.g(scope, resetJob) { onPress(pressScope, down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    if (up == null) {
        // A null up means the gesture was cancelled, because the up was consumed elsewhere or the
        // pointer left bounds. It releases nothing and reports no tap.
        vg4.g(scope, resetJob) { pressScope.cancel() }
    } else {
        // Consuming the up stops other pointer handlers from acting on the same release.
        up.consume()
        vg4.g(scope, resetJob) { pressScope.release() }
        // The tap is reported only for a real up, after the release has been handed to vg4.g.
        onTap(up.position)
    }
}

// Runs one full gesture with the given callbacks.
fun pointerGestureBlock(scope: CoroutineScope, pressScope: pe3, onDown: (Offset) -> Unit, handler: dh1, onUp: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    with(vg4) { h(scope, pressScope, onDown, handler, onUp) }
}
