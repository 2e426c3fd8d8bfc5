package unnamed

/**
 * A map from keys to counts in slots: [d] finds a key's slot (-1 when absent), [c_2] holds the
 * counts by slot, [g] sets a key's count, [a] clears it.
 */
class bt2<K> {
    private val keys = ArrayList<K?>()

    @JvmField
    var c_2: IntArray = IntArray(8)

    fun a() {
        keys.clear()
        java.util.Arrays.fill(c_2, 0)
    }

    fun d(key: Any?): Int = keys.indexOf(key)

    @Suppress("UNCHECKED_CAST")
    fun g(count: Int, key: Any?) {
        var slot = keys.indexOf(key)
        if (slot < 0) {
            keys.add(key as K?)
            slot = keys.size - 1
            if (slot >= c_2.size) c_2 = c_2.copyOf(c_2.size * 2)
        }
        c_2[slot] = count
    }
}
