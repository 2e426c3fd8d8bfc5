package unnamed

/**
 * A source with its reader [X].
 */
interface ek3 {
    val X: Any?
}
