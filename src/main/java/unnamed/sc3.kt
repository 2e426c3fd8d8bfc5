package unnamed

/**
 * Gives a value ([a]).
 */
interface sc3 {
    fun a(): Any?
}
