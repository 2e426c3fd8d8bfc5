package unnamed

/**
 * A string store: [e] puts a value (null removes the key), [k] reads one.
 */
interface dc4 {
    fun e(key: String, value: String?)

    fun k(key: String): String?
}
