package unnamed

/**
 * Compose's ScrollScope in compiled form: [a] scrolls by a packed offset from a source and gives
 * the part consumed.
 */
interface sy3 {
    fun a(source: Int, delta: Long): Long
}
