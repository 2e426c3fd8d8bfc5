package unnamed

/**
 * A key with its value.
 */
data class KeyValuePair(@JvmField val key: Any?, @JvmField val value: Any?)
