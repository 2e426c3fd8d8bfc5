package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/**
 * A float value held in snapshot state (Compose's MutableFloatState): [get] and [g] read it,
 * [set] and [h] write it.
 */
open class FloatCell(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun get(): Float = state.floatValue

    fun set(value: Float) {
        state.floatValue = value
    }

    fun g(): Float = get()

    fun h(value: Float) = set(value)
}
