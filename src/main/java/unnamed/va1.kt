package unnamed

/**
 * Receives the values collected so far ([a]).
 */
interface va1 {
    fun a(values: List<Any?>)
}
