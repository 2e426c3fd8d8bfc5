package unnamed

/**
 * Takes a float value.
 */
interface FloatSink {
    fun set(value: Float)
}
