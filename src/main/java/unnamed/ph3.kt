package unnamed

/**
 * A provider: [get] gives the value.
 */
interface ph3 {
    fun get(): Any
}
