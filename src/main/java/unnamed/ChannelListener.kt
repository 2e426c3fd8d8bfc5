package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/**
 * The scroll scope of a [ChannelStateHolder]: hands each delta to the holder's transform and
 * records whether the last scroll went forward or backward.
 */
class ChannelListener(private val owner: ChannelStateHolder) : ScrollScope, zx3 {
    override fun scrollBy(pixels: Float): Float {
        if (pixels.isNaN()) return 0f
        val delta = owner.transform(pixels)
        owner.enabledState.value = delta > 0f
        owner.loadingState.value = delta < 0f
        return delta
    }
}
