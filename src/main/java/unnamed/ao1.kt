package unnamed

/**
 * Pool policies: [q] is the default.
 */
object ao1 {
    @JvmField
    val q: Any = Any()
}
