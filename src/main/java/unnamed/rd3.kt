package unnamed

/** Failed checks: [b] throws IllegalStateException with the message. */
object rd3 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
