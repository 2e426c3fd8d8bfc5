package unnamed

/**
 * Kotlin's Ref.BooleanRef: a mutable flag c captured by a lambda.
 */
class in3 {
    @JvmField
    var c: Boolean = false
}
