package unnamed

import androidx.compose.runtime.MutableState

/**
 * Whether something is shown.
 */
class VisibilityHolder(@JvmField val state: MutableState<Boolean>)
