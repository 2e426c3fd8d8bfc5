package unnamed

/**
 * A float value: [g] reads it, [h] writes it.
 */
interface FloatCell {
    fun g(): Float

    fun h(value: Float)
}
