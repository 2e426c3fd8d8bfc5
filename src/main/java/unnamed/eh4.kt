package unnamed

/**
 * The default task runner of a pool ([l]).
 */
object eh4 {
    @JvmField
    val l: Any = Any()
}
