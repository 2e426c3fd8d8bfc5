package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/** A pointer input handler: runs in the pointer input scope of its node (see te4). */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
