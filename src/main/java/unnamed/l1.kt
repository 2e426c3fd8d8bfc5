package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** Called when a drag ends with the pointer's up. */
fun interface l1 {
    operator fun invoke(up: PointerInputChange)
}
