package unnamed

/**
 * State failures of compiled coroutines: illegalState throws IllegalStateException.
 */
object StateErrors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
