package unnamed

import androidx.compose.runtime.MutableFloatState

/**
 * Holder of an animated float: [q] receives each animation frame's value.
 */
class dr2(@JvmField val q: MutableFloatState)
