package unnamed

/**
 * An endomorphism-based curve precomputation source: its table [b] (with the scale [d]).
 */
interface ci1 {
    val b: ScaleTable
}
