package unnamed

import androidx.compose.runtime.State

/**
 * A state that never changes.
 */
class ms1(override val value: Boolean) : State<Boolean>
