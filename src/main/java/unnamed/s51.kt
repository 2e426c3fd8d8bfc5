package unnamed

/**
 * The reader of a source: [f] gives its cursor.
 */
interface s51 {
    fun f(): SourceCursor
}
