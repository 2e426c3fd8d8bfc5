package unnamed

/**
 * Shared empty collections.
 */
object EmptyCollections {
    @JvmField
    val emptyMap: Map<Any?, Any?> = emptyMap()

    /** The shared empty set. */
    @JvmField
    val EMPTY: Set<Any?> = emptySet()
}
