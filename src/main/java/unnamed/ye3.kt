package unnamed

/**
 * Kotlin's parameter checks: v reports a null parameter, a an illegal argument.
 */
object ye3 {
    @JvmStatic
    fun v(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun a(): Nothing = throw IllegalArgumentException()
}
