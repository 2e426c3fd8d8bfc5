package unnamed

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/** Compose foundation's drag detection. */
object dx0 {
    /**
     * The rest of one drag gesture after [initialDown]: waits for the touch slop unless
     * [awaitSlop] says not to, then reports the start, each move and the end or cancellation.
     */
    suspend fun AwaitPointerEventScope.h(
        initialDown: PointerInputChange,
        awaitSlop: pe0,
        onCancel: z00,
        onStart: o1,
        onDrag: eh2,
        onEnd: l1,
    ) {
        val waitForSlop = awaitSlop()
        if (!waitForSlop) initialDown.consume()
        val down = initialDown
        var overSlop = Offset.Zero
        var change: PointerInputChange? = initialDown
        if (waitForSlop) {
            do {
                change = awaitTouchSlopOrCancellation(down.id) { c, over ->
                    c.consume()
                    overSlop = over
                }
            } while (change != null && !change.isConsumed)
        }
        if (change != null) {
            onStart(down, change, overSlop)
            onDrag(change, overSlop)
            val moved = drag(change.id) {
                onDrag(it, it.positionChange())
                it.consume()
            }
            if (moved) onEnd(currentEvent.changes.first { it.id == change.id }) else onCancel()
        }
    }
}
