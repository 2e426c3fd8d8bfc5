package unnamed

/**
 * A one-argument function in compiled form ([h] is invoke); as Kotlin's Function1 it passes
 * straight into Kotlin code that takes a (T) -> R lambda.
 */
interface yg1 : Function1<Any?, Any?> {
    fun h(p: Any?): Any?

    override fun invoke(p1: Any?): Any? = h(p1)
}
