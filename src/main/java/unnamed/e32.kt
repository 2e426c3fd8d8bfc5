package unnamed

/**
 * Gives its current state ([r]).
 */
interface e32 {
    fun r(): Any?
}
