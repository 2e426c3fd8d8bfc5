package unnamed

/**
 * Hands a value on without its parameter identity. The helper composables below are called from
 * decompiled Java with change flags computed for other parameter lists; a value passed through
 * here reaches the library composable as "uncertain", so the library compares it itself.
 */
object ComposeFlags {
    @JvmStatic
    fun <T> fresh(value: T): T = value

    /**
     * A composable lambda handed in as a plain object, as its composable function type. The cast is
     * unchecked on purpose: Compose's lambda objects implement every arity at once, which a checked
     * function-type cast (arity test) would refuse.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> lambda(value: Any?): T = value as T
}
