package unnamed

/**
 * Marks the entry-filter setup ([a]).
 */
object pz2 {
    @JvmField
    val a: Any = Any()
}
