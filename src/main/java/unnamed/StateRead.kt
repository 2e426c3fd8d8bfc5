package unnamed

import androidx.compose.runtime.State

/**
 * Reads a state's value (kind 3), the block a snapshot flow runs.
 */
class StateRead(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
