package unnamed

/**
 * A value handed on together with a flag (for a read: whether the file lock was held).
 */
data class Wrapped(@JvmField val value: Any?, @JvmField val flag: Boolean)
