package unnamed

/**
 * Kotlin's text functions: isBlank and removePrefix.
 */
object TextOps {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun removePrefix(text: Any?, prefix: String): String = (text as String).removePrefix(prefix)
}
