package unnamed

/**
 * A source of a current value ([getValue]).
 */
interface StateSource {
    fun getValue(): Any?
}
