package unnamed

/**
 * A repeated-entries filter in compiled form: [g] drops entries seen too often from a set,
 * [m] compares two entries by their keys.
 */
interface hd4 {
    fun g(gd: gd4)

    fun m(first: Any?, second: Any?): Boolean
}
