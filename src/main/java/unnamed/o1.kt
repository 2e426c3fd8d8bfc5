package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Called when a drag starts: the down, the change that passed the slop and the distance past it. */
fun interface o1 {
    operator fun invoke(down: PointerInputChange, slopTrigger: PointerInputChange, overSlop: Offset)
}
