package unnamed

/**
 * BouncyCastle's ECCurve as the comb precomputation needs it: [p] normalizes points,
 * [b] makes a lookup table, [combSize] is the bit length the comb covers.
 */
interface jz0 {
    val combSize: Int

    fun p(points: Array<j01?>, offset: Int, length: Int, iso: Any?)

    fun b(points: Array<j01?>, length: Int): LookupTable
}
