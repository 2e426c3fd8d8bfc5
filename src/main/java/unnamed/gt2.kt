package unnamed

/**
 * Compose's ScatterSet storage: the [b] elements, their chain links [c_2] (next index in bits
 * 31-61) and the first index [e] (Int.MAX_VALUE: none).
 */
interface gt2 {
    val b: Array<Any?>
    val c_2: LongArray
    val e: Int
}
