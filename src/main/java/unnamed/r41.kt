package unnamed

/**
 * A precomputation of an endomorphism-mapped point: the curve source [a] and the mapped point
 * [b].
 */
class r41 : kd3 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: j01? = null
}
