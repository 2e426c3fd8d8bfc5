package unnamed

/**
 * A holder of the application context ([c]).
 */
interface w5 {
    val c: Any?
}
