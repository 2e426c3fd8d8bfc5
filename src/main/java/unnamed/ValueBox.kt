package unnamed

/**
 * Holds one value.
 */
interface ValueBox {
    val content: Any?
}
