package unnamed

/**
 * Insets of the four edges.
 */
interface InsetValues {
    val start: Float
    val top: Float
    val bottom: Float
    val end: Float
}
