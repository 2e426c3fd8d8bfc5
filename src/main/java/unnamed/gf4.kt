package unnamed

/**
 * A value made on first use by [initializer] and kept (thread-safe); [getValue] gives it.
 */
class gf4(initializer: () -> Any?) {
    private val holder = lazy(initializer)

    fun getValue(): Any? = holder.value
}
