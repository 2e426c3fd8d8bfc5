package unnamed

/**
 * A Reed-Muller codeword of 128 bits as four 32-bit words ([c_2]).
 */
class v01(@JvmField val kind: Int) {
    @JvmField
    val c_2 = IntArray(4)
}
