package unnamed

/**
 * A source position: [k] and [b] give its two ends.
 */
interface SourceCursor {
    fun k(): Long

    fun b(): Long
}
