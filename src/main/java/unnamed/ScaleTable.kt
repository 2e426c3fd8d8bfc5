package unnamed

/**
 * Holds a field element [d] to scale points by.
 */
interface ScaleTable {
    val d: Any?
}
