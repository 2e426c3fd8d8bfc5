package unnamed

import androidx.compose.runtime.MutableState

/**
 * A gesture node: [d] is set while its block runs, [c] serializes its mutations, [b] is the scope
 * state they run with.
 */
interface xp0 {
    val d: MutableState<Boolean>
    val c: Any?
    val b: Any?
}
