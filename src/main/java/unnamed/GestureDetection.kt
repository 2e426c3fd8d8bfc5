/*
 * Calls Compose's tap detection on a given pointer input scope.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Gesture detectors of Compose foundation.
 */
object GestureDetection {
    suspend fun detectTaps(scope: PointerInputScope, onTap: (Offset) -> Unit) {
        // Only onTap is set; the other callbacks keep their defaults.
        scope.detectTapGestures(onTap = onTap)
    }
}
