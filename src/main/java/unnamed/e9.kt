package unnamed

/**
 * kotlinx.serialization's JSON string writer: [q] is the character buffer, [d] the length used.
 * [q] (the function) makes room for more characters after a position, [C] appends text.
 */
class e9 {
    @JvmField
    var q: CharArray = CharArray(128)

    @JvmField
    var d: Int = 0

    /** Makes room for [additional] characters after [oldSize]; gives oldSize. */
    fun q(oldSize: Int, additional: Int): Int {
        val newSize = oldSize + additional
        if (q.size <= newSize) {
            q = q.copyOf(maxOf(newSize, oldSize * 2))
        }
        return oldSize
    }

    fun C(text: String) {
        val length = text.length
        if (length == 0) return
        q(d, length)
        text.toCharArray(q, d, 0, length)
        d += length
    }

    override fun toString(): String = String(q, 0, d)
}
