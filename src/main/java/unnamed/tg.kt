package unnamed

/**
 * Receives the values of a collected snapshot flow ([a]).
 */
interface tg {
    fun a(value: Any?)
}
