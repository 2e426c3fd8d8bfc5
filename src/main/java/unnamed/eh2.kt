package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Called for each move of a drag with the change and the distance moved. */
fun interface eh2 {
    operator fun invoke(change: PointerInputChange, dragAmount: Offset)
}
