package unnamed

/**
 * Shared empty collections.
 */
object EmptyCollections {
    @JvmField
    val emptyMap: Map<Any?, Any?> = emptyMap()
}
