package unnamed

import androidx.compose.ui.platform.InfiniteAnimationPolicy

/** Context keys: [Y] is the infinite-animation policy's. */
object q56 {
    @JvmField
    val Y: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy.Key
}
