package unnamed

/**
 * BouncyCastle's FixedPointPreCompInfo: the offset point [a], the lookup table [b] and the comb
 * width [c].
 */
class x91 : kd3 {
    @JvmField
    var a: j01? = null

    @JvmField
    var b: LookupTable? = null

    @JvmField
    var c: Int = -1
}
