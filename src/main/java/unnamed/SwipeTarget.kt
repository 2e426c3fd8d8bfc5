package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

/** A text field's scrollable [state] that can scroll while [position]'s offset has room on that side. */
class SwipeTarget(state: ScrollableState, position: OffsetState) : ScrollableState by state {
    override val canScrollForward by derivedStateOf { position.anchorOffset.get() < position.maxOffset.get() }
    override val canScrollBackward by derivedStateOf { position.anchorOffset.get() > 0f }
}
