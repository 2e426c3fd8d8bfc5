package unnamed

/**
 * Gives a flow ([a]).
 */
interface kw1 {
    fun a(): cb1
}
