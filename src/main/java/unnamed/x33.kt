package unnamed

/** Ends a transformed drawing (the finally part of Compose's withTransform). */
object x33 {
    @JvmStatic
    fun w(scope: n82, size: Long) = scope.restore(size)
}
