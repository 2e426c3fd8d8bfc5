package unnamed

/**
 * Gives the key of an entry ([b]).
 */
interface q92 {
    fun b(element: Any?): Any?
}
