package unnamed

/**
 * Elliptic curve domain parameters: the curve [c_2].
 */
interface oz0 {
    val c_2: CurvePoints
}
