package unnamed

/**
 * Compose's precondition failure: b throws IllegalStateException with the message.
 */
object eu1 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
