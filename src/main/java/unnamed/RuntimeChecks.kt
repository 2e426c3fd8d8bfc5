package unnamed

/**
 * Compose runtime checks: fail throws IllegalStateException.
 */
object RuntimeChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
