package unnamed

/**
 * Prefix checks of Kotlin's text functions.
 */
object TextPrefixes {
    @JvmStatic
    fun startsWith(text: Any?, prefix: String, ignoreCase: Boolean): Boolean =
        text is String && text.startsWith(prefix, ignoreCase)
}
