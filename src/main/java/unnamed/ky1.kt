package unnamed

/**
 * Something started before its block runs ([S]).
 */
interface ky1 {
    fun S()
}
