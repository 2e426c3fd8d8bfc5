package unnamed

/**
 * BouncyCastle's ECLookupTable as a comb precomputation keeps it: [c] gives its size.
 */
interface LookupTable {
    fun c(): Int
}
