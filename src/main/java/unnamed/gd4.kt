package unnamed

/**
 * A set of entries whose storage is [d] (a gt2); [remove] drops one.
 */
interface gd4 {
    val d: Any?

    fun remove(element: Any?): Boolean
}
