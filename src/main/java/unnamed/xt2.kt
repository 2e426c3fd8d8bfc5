package unnamed

/**
 * Compose's MutableVector in compiled form: the items [c] of which the first [q] are used; [b]
 * adds one, [h] clears.
 */
class xt2<T>(@JvmField var c: Array<T?>) {
    @JvmField
    var q: Int = 0

    fun b(item: T?) {
        if (q == c.size) c = c.copyOf(maxOf(16, q * 2))
        c[q++] = item
    }

    fun h() {
        java.util.Arrays.fill(c, 0, q, null)
        q = 0
    }

    /** Takes the last item off, or gives null when empty. */
    fun pop(): T? {
        if (q == 0) return null
        val item = c[--q]
        c[q] = null
        return item
    }
}
