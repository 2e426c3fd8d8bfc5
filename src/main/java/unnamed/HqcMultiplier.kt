package unnamed

/**
 * The HQC polynomial multiplier: [b] multiplies two polynomials of words into a result.
 */
interface HqcMultiplier {
    fun b(result: LongArray, first: LongArray, second: LongArray)
}
