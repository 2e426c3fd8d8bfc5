package unnamed

/**
 * BouncyCastle's FixedPointUtil: a gives the comb size of a curve.
 */
object ld6 {
    @JvmStatic
    fun a(curve: jz0): Int = curve.combSize
}
