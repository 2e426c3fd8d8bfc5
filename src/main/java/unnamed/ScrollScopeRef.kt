package unnamed

/**
 * A scroll scope in compiled form: [scrollBy] scrolls by a packed offset from a source and
 * gives the part consumed.
 */
interface ScrollScopeRef {
    fun scrollBy(source: Int, offset: Long): Long
}
