package unnamed

/**
 * A function of three arguments.
 */
interface Function3Ref {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}
