package unnamed

/**
 * BouncyCastle's ECPoint in compiled form: [a] adds, [x] doubles a number of times
 * (timesPow2), [v] adds one more point, [t] scales by a field element.
 */
interface j01 {
    fun a(other: j01?): j01

    fun x(times: Int): j01

    fun v(other: j01?): j01

    fun t(scale: mc6): j01
}
