/*
 * Wraps Compose's scrollable modifier in a single static call that takes the state, the
 * orientation, the enabled and reverse flags and an optional interaction source.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Compose's scrollable modifier. */
object SeekHelper {
    @JvmStatic
    fun attach(state: ScrollableState, orientation: Orientation, enabled: Boolean, reverse: Boolean, source: MutableInteractionSource?) =
        Modifier.scrollable(state, orientation, enabled, reverse, interactionSource = source)
}
