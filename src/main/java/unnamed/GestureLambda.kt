/*
 * Builds two suspend blocks for a pointer-input scope. The first waits for touch slop on a pointer
 * and classifies the result as Drag, Up or Cancel, storing the slop overshoot in a caller-owned
 * OffsetRef. The second waits for a down that comes no sooner than the double-tap minimum after a
 * given up.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

fun dragOrUpBlock(
    pointerId: PointerId,
    overSlop: OffsetRef
): suspend AwaitPointerEventScope.() -> DragOutcome = {
    val drag = awaitTouchSlopOrCancellation(pointerId) { change, over ->
        change.consume()
        // Written into the shared ref so the caller can read the overshoot after the block
        // returns.
        overSlop.value = over
    }
    if (drag != null && overSlop.value.isSpecified) {
        DragOutcome.Drag
    } else {
        // The first change of the event that ended the slop wait, used to tell a lift from a
        // cancel.
        val up = currentEvent.changes.first()
        if (up.changedToUp()) {
            up.consume()
            DragOutcome.Up
        } else {
            DragOutcome.Cancel
        }
    }
}

// Waits for a down that comes late enough after the first up.
fun awaitNextDownBlock(firstUp: PointerInputChange): suspend AwaitPointerEventScope.() -> PointerInputChange = {
    val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    do {
        // For example, with the first up at 1000 ms and a minimum of 40 ms, a down at 1030 is
        // skipped and the loop waits for another.
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    change
}
