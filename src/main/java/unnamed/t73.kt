package unnamed

/**
 * Receives the values collected while a lifecycle is active.
 */
interface t73 {
    fun a(value: Any?)
}
