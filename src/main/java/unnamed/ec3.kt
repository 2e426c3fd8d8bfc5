package unnamed

/**
 * Holds a time ([c]).
 */
interface ec3 {
    val c: Long
}
