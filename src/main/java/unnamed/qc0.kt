package unnamed

/**
 * A provider of a value ([get]).
 */
interface qc0 {
    fun get(): Any?
}
