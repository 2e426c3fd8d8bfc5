package unnamed

/**
 * Hands a value on without its parameter identity. The helper composables below are called from
 * decompiled Java with change flags computed for other parameter lists; a value passed through
 * here reaches the library composable as "uncertain", so the library compares it itself.
 */
object ComposeFlags {
    @JvmStatic
    fun <T> fresh(value: T): T = value
}
