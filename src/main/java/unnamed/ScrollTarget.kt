package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

/**
 * The scrollable whose scrollBy ResumableState is the frame of: scrolls [state] by a delta through
 * Compose's ScrollableState.scrollBy and gives the distance consumed.
 */
class ScrollTarget(@JvmField val state: ScrollableState) {
    suspend fun scrollBy(value: Float): Float = state.scrollBy(value)
}
