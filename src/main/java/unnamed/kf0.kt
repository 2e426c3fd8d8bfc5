package unnamed

/**
 * androidx.core's ContentInfoCompat: wraps its compat implementation [a].
 */
class kf0(@JvmField val a: hf0) {
    override fun toString(): String = a.toString()
}
